// Stand-in for the Health Connect client's mindfulness session record: only the members this project calls.
package unnamed;

public final class MindfulnessSessionRecord2 implements RecordType {
}
