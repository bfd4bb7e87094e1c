// Stand-in for the Health Connect client's blood pressure record: only the members this project calls.
package unnamed;

public final class BloodPressureRecord2 implements RecordType {
}
