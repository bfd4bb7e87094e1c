// Stand-in for the record a record wrapper stands for: only the members this project calls.
package unnamed;

public interface RecordDelegate {
}
