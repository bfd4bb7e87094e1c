// Stand-in for the Health Connect client's basal metabolic rate record: only the members this project calls.
package unnamed;

public final class BasalMetabolicRateRecord2 implements RecordType {
}
