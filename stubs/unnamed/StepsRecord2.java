// Stand-in for the Health Connect client's steps record: only the members this project calls.
package unnamed;

public final class StepsRecord2 implements RecordType {
}
