// Stand-in for the Health Connect client's body temperature record: only the members this project calls.
package unnamed;

public final class BodyTemperatureRecord2 implements RecordType {
}
