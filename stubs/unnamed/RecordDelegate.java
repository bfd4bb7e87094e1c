// Stand-in for the record a record wrapper stands for: only the members this project calls.
package unnamed;

/** The payload behind a record wrapper. */
public interface RecordDelegate extends ClipPayload {
}
