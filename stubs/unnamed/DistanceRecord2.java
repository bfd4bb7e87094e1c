// Stand-in for the Health Connect client's distance record: only the members this project calls.
package unnamed;

public final class DistanceRecord2 implements RecordType {
}
