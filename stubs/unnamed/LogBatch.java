// Stand-in for the event transport library: only the members this project calls.
package unnamed;

/** A batch of log requests to upload. */
public class LogBatch {
}
