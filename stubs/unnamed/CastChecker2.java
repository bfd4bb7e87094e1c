// Stand-in for a data-encoder cast-check context: only the members this project calls.
package unnamed;

public final class CastChecker2 {
}
