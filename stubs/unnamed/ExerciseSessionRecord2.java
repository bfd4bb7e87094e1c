// Stand-in for the Health Connect client's exercise session record: only the members this project calls.
package unnamed;

public final class ExerciseSessionRecord2 implements RecordType {
}
