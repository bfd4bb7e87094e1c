// Stand-in for the coroutine job completion handler node: only the members this project calls.
package unnamed;

public abstract class CompletionNode {
    public JobCoroutine job;

    public final JobCoroutine getJob() {
        return this.job;
    }

    public abstract void invoke(Throwable cause);
}
