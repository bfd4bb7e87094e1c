// Stand-in for the Health Connect client's elevation gained record: only the members this project calls.
package unnamed;

public final class ElevationGainedRecord2 implements RecordType {
}
