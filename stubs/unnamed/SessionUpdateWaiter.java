// Stand-in for the CameraX capture callback waiting for a session update id: only the members this project calls.
package unnamed;

public final class SessionUpdateWaiter {
    public final long updateId;
    public final Object completer;

    public SessionUpdateWaiter(long updateId, Object completer) {
        this.updateId = updateId;
        this.completer = completer;
    }
}
