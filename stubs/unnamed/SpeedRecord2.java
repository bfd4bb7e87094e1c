// Stand-in for the Health Connect client's speed record: only the members this project calls.
package unnamed;

public final class SpeedRecord2 implements RecordType {
}
