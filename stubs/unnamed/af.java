// Stand-in for the coroutines library's buffered channel: only the members this project calls.
package unnamed;

public abstract class af {
    /** Called when the request at this global index was cancelled. */
    public abstract void J(long index);
}
