// Stand-in for the Health Connect client's hydration record: only the members this project calls.
package unnamed;

public final class HydrationRecord2 implements RecordType {
}
