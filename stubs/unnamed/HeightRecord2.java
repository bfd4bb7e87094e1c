// Stand-in for the Health Connect client's height record: only the members this project calls.
package unnamed;

public final class HeightRecord2 implements RecordType {
}
