// Stand-in for the Health Connect client's sleep session record: only the members this project calls.
package unnamed;

public final class SleepSessionRecord2 implements RecordType {
}
