// Stand-in for the Health Connect client's ovulation test record: only the members this project calls.
package unnamed;

public final class OvulationTestRecord2 implements RecordType {
}
