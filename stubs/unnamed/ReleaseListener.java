// Stand-in for the coroutine runtime's completion handler: only the members this project calls.
package unnamed;

public interface ReleaseListener {
    /** Called once the job completes; cause is null on normal completion. */
    void releaseListener(Throwable cause);
}
