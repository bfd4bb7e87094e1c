/*
 * Abstract base for flows that carry a coroutine context, a buffer capacity and an overflow
 * policy, and leave fuse and produce to subclasses. Collecting wraps the collector and this flow
 * in a ChannelFlowProducer and runs it through CoroutineHelpers.runWithContext with the caller's
 * continuation. toString reports only the settings that differ from their defaults.
 */
package unnamed;

import java.util.ArrayList;
import kotlinx.coroutines.channels.BufferOverflow;

public abstract class AbstractChannelFlow implements Flow {

    public final CoroutineContext context;
    public final int capacity;
    public final BufferOverflow onBufferOverflow;

    public AbstractChannelFlow(CoroutineContext coroutineContext, final int capacity, final BufferOverflow bufferOverflow) {
        this.context = coroutineContext;
        this.capacity = capacity;
        this.onBufferOverflow = bufferOverflow;
    }

    public abstract AbstractChannelFlow fuse(CoroutineContext coroutineContext, final int capacity, final BufferOverflow bufferOverflow);

    public abstract Object produce(ProducerScope producerScope, Continuation2 continuation2);

    @Override
    public Object collect(FlowCollector flowCollector, Continuation2 continuation2) {
        Object runWithContext = CoroutineHelpers.runWithContext(new ChannelFlowProducer(flowCollector, this), continuation2);
        // If the block suspended, the COROUTINE_SUSPENDED marker goes back up so the caller
        // suspends too; any other result is dropped and Unit is returned.
        return runWithContext == CoroutineIntrinsics.COROUTINE_SUSPENDED ? runWithContext : UnitValue.INSTANCE;
    }

    @Override
    public String toString() {
        ArrayList arrayList = new ArrayList(4);
        if (this.context != ContextKey.INSTANCE) {
            arrayList.add("context=" + this.context);
        }
        // A capacity of -3 is treated as the default and left out, the same as the
        // ContextKey.INSTANCE context and the SUSPEND policy.
        if (this.capacity != -3) {
            arrayList.add("capacity=" + this.capacity);
        }
        if (this.onBufferOverflow != BufferOverflow.SUSPEND) {
            arrayList.add("onBufferOverflow=" + this.onBufferOverflow);
        }
        // With capacity 16 and both other settings at their defaults, this gives the subclass's
        // simple name followed by "[capacity=16]".
        return new StringBuilder(getClass().getSimpleName()).append('[').append(ListUtils.join(arrayList, ", ", null, 62)).append(']').toString();
    }
}
