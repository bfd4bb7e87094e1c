// Stand-in for the Health Connect client's skin temperature record: only the members this project calls.
package unnamed;

public final class SkinTemperatureRecord2 implements RecordType {
}
