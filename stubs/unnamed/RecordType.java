// Stand-in for the Health Connect client's record type: only the members this project calls.
package unnamed;

public interface RecordType {
}
