/*
 * Completion handler that receives a Throwable and reacts based on kind. Kind 0 cancels a
 * CancellableFuture, and every other kind resumes a Resumable. Both paths return
 * UnitValue.INSTANCE.
 */
package unnamed;

public final class CompletionCallback implements Invokable {
    public final Object target;
    public final byte kind;

    public CompletionCallback(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object throwable) {
        byte k = kind;
        UnitValue unit = UnitValue.INSTANCE;

        Object t = target;
        switch (k) {
            // Cancels with cancel(false), meaning a running task is not interrupted. An argument
            // that is not a Throwable fails its cast before the cancel happens.
            case 0: {
                Throwable ex = (Throwable) throwable;
                CancellableFuture task = (CancellableFuture) t;
                task.cancel(false);
                break;
            }
            // Resumes the continuation with UnitValue rather than with the throwable, so the
            // waiting side sees a normal result.
            default: {
                Throwable ex = (Throwable) throwable;
                Resumable continuation = (Resumable) t;
                continuation.resumeWith(unit);
                break;
            }
        }
        return unit;
    }
}
