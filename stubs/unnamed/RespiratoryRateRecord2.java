// Stand-in for the Health Connect client's respiratory rate record: only the members this project calls.
package unnamed;

public final class RespiratoryRateRecord2 implements RecordType {
}
