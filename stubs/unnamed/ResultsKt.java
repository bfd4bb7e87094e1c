// Stand-in for the Kotlin result helpers: only the members this project calls.
package unnamed;

public abstract class ResultsKt {
    // A failed result rethrows its exception unchanged, checked or not; any other value passes.
    public static void checkResult(Object result) {
        Throwable failure = ResultFailures.extractFailure(result);
        if (failure != null) {
            ResultsKt.<RuntimeException>rethrow(failure);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable failure) throws T {
        throw (T) failure;
    }
}
