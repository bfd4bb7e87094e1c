// Stand-in for the Health Connect client's lean body mass record: only the members this project calls.
package unnamed;

public final class LeanBodyMassRecord2 implements RecordType {
}
