// Stand-in for the Kotlin continuation: only the members this project calls.
package unnamed;

public interface Continuation2 {
    CoroutineContext getContext();

    void resumeWith(Object result);
}
