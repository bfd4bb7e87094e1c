// Stand-in for the Health Connect client's sexual activity record: only the members this project calls.
package unnamed;

public final class SexualActivityRecord2 implements RecordType {
}
