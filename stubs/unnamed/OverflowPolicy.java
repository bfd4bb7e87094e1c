// Stand-in for the coroutine channel's buffer-overflow policy (BufferOverflow): only the members this project calls.
package unnamed;

public enum OverflowPolicy {
    SUSPEND,
    DROP_OLDEST,
    DROP_LATEST
}
