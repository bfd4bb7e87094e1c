// Stand-in for the coroutine channel buffer overflow policy: only the members this project calls.
package unnamed;

public enum BufferOverflow {
    SUSPEND,
    DROP_OLDEST,
    DROP_LATEST
}
