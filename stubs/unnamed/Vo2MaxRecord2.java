// Stand-in for the Health Connect client's vo2 max record: only the members this project calls.
package unnamed;

public final class Vo2MaxRecord2 implements RecordType {
}
