// Stand-in for the Health Connect client's planned exercise session record: only the members this project calls.
package unnamed;

public final class PlannedExerciseSessionRecord2 implements RecordType {
}
