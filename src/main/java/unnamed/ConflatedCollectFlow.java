/*
 * Adapts an upstream Flow into a channel-backed flow. produce collects the upstream into a
 * SendingCollector for the producer scope, and fuse rebuilds the same wrapper with a new context,
 * capacity and overflow policy. collect takes shortcuts when capacity is -3: it collects inline if
 * the merged context equals the caller's, or switches context without dispatch when the element
 * under ExtensionSchema.INSTANCE matches. Otherwise it defers to the superclass's channel path.
 * Every suspending method passes COROUTINE_SUSPENDED through and maps any other result to the unit
 * value.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;

public final class ConflatedCollectFlow extends AbstractChannelFlow {
   public final Flow flow;

   public ConflatedCollectFlow(Flow flow, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
      super(context, capacity, onBufferOverflow);
      this.flow = flow;
   }

   @Override
   public final Object produce(ProducerScope producerScope, Continuation2 continuation) {
      Object result = this.collectUpstream(new SendingCollector(producerScope), continuation);
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : UnitValue.INSTANCE;
   }

   @Override
   public final AbstractChannelFlow fuse(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
      // The upstream flow is kept and only the channel settings change, so repeated fusion does
      // not nest wrappers.
      return new ConflatedCollectFlow(this.flow, context, capacity, onBufferOverflow);
   }

   public final Object collectUpstream(FlowCollector collector, Continuation2 continuation) {
      Object result = this.flow.collect(collector, continuation);
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : UnitValue.INSTANCE;
   }

   @Override
   public final Object collect(FlowCollector collector, Continuation2 continuation) {
      if (this.capacity == -3) {
         CoroutineContext collectContext = continuation.getContext();
         // Folds this flow's own context from false with a MultiFunction; a true result selects
         // plusContexts over a plain plus when merging it into the collector's context.
         Boolean hasCopyableElements = (Boolean) this.context.fold(Boolean.FALSE, new MultiFunction((byte) 2));
         CoroutineContext newContext;
         if (hasCopyableElements.booleanValue()) {
            newContext = CoroutineUtilsKt.plusContexts(collectContext, this.context, false);
         } else {
            newContext = collectContext.plus(this.context);
         }

         // Same context: collect the upstream directly.
         if (ObjectEquality.areEqual(newContext, collectContext)) {
            Object result = this.collectUpstream(collector, continuation);
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : UnitValue.INSTANCE;
         }

         // Same dispatcher: switch the context without dispatching.
         ExtensionSchema key = ExtensionSchema.INSTANCE;
         if (ObjectEquality.areEqual(newContext.get(key), collectContext.get(key))) {
            CoroutineContext currentContext = continuation.getContext();
            FlowCollector target = collector;
            // A SendingCollector is used as is; any other collector is wrapped with the current
            // context before the context switch.
            if (!(collector instanceof SendingCollector)) {
               target = new ContextPreservingFlowCollector(collector, currentContext);
            }

            DispatchingLambda block = new DispatchingLambda(this, (byte) 1);
            Object result = ChannelFlowHelper.withContextUndispatched(newContext, target, ThreadContextUtils.threadContextElements(newContext), block, continuation);
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : UnitValue.INSTANCE;
         }
      }

      // Reached for any capacity other than -3, and for -3 when the element under the key differs
      // between the two contexts.
      Object result = super.collect(collector, continuation);
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : UnitValue.INSTANCE;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(this.flow);
      builder.append(" -> ");
      builder.append(super.toString());
      return builder.toString();
   }
}
