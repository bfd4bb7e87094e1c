// Stand-in for the Health Connect client's floors climbed record: only the members this project calls.
package unnamed;

public final class FloorsClimbedRecord2 implements RecordType {
}
