// Stand-in for the Health Connect client's nutrition record: only the members this project calls.
package unnamed;

public final class NutritionRecord2 implements RecordType {
}
