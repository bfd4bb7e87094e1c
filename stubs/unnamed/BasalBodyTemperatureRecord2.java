// Stand-in for the Health Connect client's basal body temperature record: only the members this project calls.
package unnamed;

public final class BasalBodyTemperatureRecord2 implements RecordType {
}
