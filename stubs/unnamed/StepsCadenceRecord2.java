// Stand-in for the Health Connect client's steps cadence record: only the members this project calls.
package unnamed;

public final class StepsCadenceRecord2 implements RecordType {
}
