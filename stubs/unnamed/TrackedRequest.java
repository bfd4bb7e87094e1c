// Stand-in for a WorkManager tracked request: only the members this project calls.
package unnamed;

public final class TrackedRequest {
}
