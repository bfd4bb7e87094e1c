// Stand-in for the Health Connect client's oxygen saturation record: only the members this project calls.
package unnamed;

public final class OxygenSaturationRecord2 implements RecordType {
}
