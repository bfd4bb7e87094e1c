/*
 * Runs a two-argument suspend block for a job coroutine and turns its outcome into either a direct
 * value or the suspension marker. Normal results and thrown exceptions both go through
 * owner.completeWith. A failed completion is then thrown again, and a boxed state is unwrapped.
 */
package unnamed;

public abstract class CoroutineRunner {
    public static final Object runCoroutineBlock(JobCoroutine owner, JobCoroutine block, SuspendBlock receiver) {
        try {
            Object result;
            try {
                FunctionCasts.checkArity(2, receiver);
                result = receiver.invoke(block, owner);
            } catch (Throwable th) {
                // Exceptions from the block are wrapped in ContinuationBase2 so they pass through
                // completeWith just as a normal result does.
                result = new ContinuationBase2(false, th);
            }
            Object state = result;
            if (state != CoroutineSignals.COROUTINE_SUSPENDED) {
                state = owner.completeWith(state);
                // A pending state from completeWith is reported to the caller as a suspension, not
                // as a value.
                if (state == JobStateMarkers.pendingState) {
                    return CoroutineSignals.COROUTINE_SUSPENDED;
                }
                if (state instanceof ContinuationBase2) {
                    throw ((ContinuationBase2) state).cause;
                }
                StateBox box = state instanceof StateBox ? (StateBox) state : null;
                if (box != null) {
                    state = box.state;
                }
            }
            return state;
        } catch (Throwable th2) {
            // rethrow never returns normally and throws the original throwable unchanged, checked
            // or not.
            throw rethrow(th2);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
