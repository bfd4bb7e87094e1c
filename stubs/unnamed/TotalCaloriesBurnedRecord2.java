// Stand-in for the Health Connect client's total calories burned record: only the members this project calls.
package unnamed;

public final class TotalCaloriesBurnedRecord2 implements RecordType {
}
