// Stand-in for the Kotlin suspension marker under another name: only the members this project calls.
package unnamed;

public abstract class CoroutineMarker {
    // The one marker every suspend step returns when it suspends.
    public static final Object COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
}
