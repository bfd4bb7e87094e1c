// Stand-in for the coroutine channel with a non-suspending overflow policy (ConflatedBufferedChannel): only the members this project calls.
package unnamed;

public class OverflowQueue extends BufferedQueue {
    public final OverflowPolicy policy;

    public OverflowQueue(int capacity, OverflowPolicy policy) {
        super(capacity);
        this.policy = policy;
    }
}
