// Stand-in for the Kotlin coroutine markers: only the members this project calls.
package unnamed;

public enum CoroutineSingletons {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
