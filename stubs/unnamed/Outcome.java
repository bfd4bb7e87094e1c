// Stand-in for the outcome a future completer is completed with: only the members this project calls.
package unnamed;

public final class Outcome {
}
