// Stand-in for the Health Connect client's cervical mucus record: only the members this project calls.
package unnamed;

public final class CervicalMucusRecord2 implements RecordType {
}
