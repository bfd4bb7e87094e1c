// Stand-in for a finished task: only the members this project calls.
package unnamed;

public final class CompletedTask {
}
