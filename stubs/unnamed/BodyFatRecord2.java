// Stand-in for the Health Connect client's body fat record: only the members this project calls.
package unnamed;

public final class BodyFatRecord2 implements RecordType {
}
