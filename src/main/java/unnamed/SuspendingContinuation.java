/*
 * Continuation that stores the resumed value in result and then re-enters
 * SuspendHost.runSuspending, passing itself.
 */
package unnamed;

public final class SuspendingContinuation
        extends ContinuationBase
{
    public final SuspendHost owner;
    public int label;
    public Object result;

    @Override
    public final Object invokeSuspend(Object data)
    {
        this.result = data;
        // The sign bit of label is set before re-entry.
        this.label |= 0x80000000;
        data = this.owner.runSuspending(null, 0, 0L, this);
        // The suspended marker is returned unchanged; any other result is wrapped in a
        // ResultWrapper.
        return data == CoroutineMarker.COROUTINE_SUSPENDED ? data : new ResultWrapper(data);
    }

    public SuspendingContinuation(SuspendHost owner, ContinuationBase completion)
    {
        super(completion);
        this.owner = owner;
    }
}
