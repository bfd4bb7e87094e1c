// Stand-in for the Health Connect client's blood glucose record: only the members this project calls.
package unnamed;

public final class BloodGlucoseRecord2 implements RecordType {
}
