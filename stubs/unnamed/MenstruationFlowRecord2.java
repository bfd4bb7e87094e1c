// Stand-in for the Health Connect client's menstruation flow record: only the members this project calls.
package unnamed;

public final class MenstruationFlowRecord2 implements RecordType {
}
