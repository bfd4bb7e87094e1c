// Stand-in for the failure a fetch reports by throwing: only the members this project calls.
package unnamed;

public class ResultException extends Exception {
}
