// Stand-in for the Health Connect client's bone mass record: only the members this project calls.
package unnamed;

public final class BoneMassRecord2 implements RecordType {
}
