/*
 * Builds a queue for a requested capacity and overflow policy. The special capacities map to fixed
 * shapes: -2 gives the default buffer size, -1 gives a one-slot queue that drops the oldest item,
 * 0 gives an unbuffered queue and Integer.MAX_VALUE gives an unbounded one. A policy other than
 * SUSPEND routes the request to OverflowQueue.
 */
package unnamed;

public abstract class ChannelFactory {
    public static BufferedQueue createChannel(int i, OverflowPolicy policy, int i2) {
        // Bits of i2 mark arguments to replace with defaults: bit 0 forces capacity 0 and bit 1
        // forces SUSPEND. For example, i2 = 3 ends in BufferedQueue(0) whatever was passed.
        if ((i2 & 1) != 0) {
            i = 0;
        }
        if ((i2 & 2) != 0) {
            policy = OverflowPolicy.SUSPEND;
        }
        if (i != -2) {
            if (i != -1) {
                if (i != 0) {
                    if (i != Integer.MAX_VALUE) {
                        return policy == OverflowPolicy.SUSPEND ? new BufferedQueue(i) : new OverflowQueue(i, policy);
                    }
                    return new BufferedQueue(Integer.MAX_VALUE);
                }
                // An unbuffered queue with a dropping policy becomes a one-slot OverflowQueue
                // using that policy.
                if (policy != OverflowPolicy.SUSPEND) {
                    return new OverflowQueue(1, policy);
                }
                return new BufferedQueue(0);
            }
            if (policy == OverflowPolicy.SUSPEND) {
                return new OverflowQueue(1, OverflowPolicy.DROP_OLDEST);
            }
            // The conflated capacity accepts only SUSPEND. The null return follows the argument
            // failure.
            Failures.failArgument("CONFLATED capacity cannot be used with non-default onBufferOverflow");
            return null;
        }
        OverflowPolicy suspend = OverflowPolicy.SUSPEND;
        if (policy != suspend) {
            return new OverflowQueue(1, policy);
        }
        Object obj2 = BufferedQueue.EMPTY_SLOT;
        CancellableSequence.DEFAULT.getClass();
        int i4 = ChannelConfig.DEFAULT_BUFFER_SIZE;
        return new BufferedQueue(i4);
    }
}
