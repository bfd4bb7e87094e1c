// Stand-in for the coroutine collector that sends into a channel: only the members this project calls.
package unnamed;

public final class SendingCollector implements FlowCollector {
    public final ProducerScope channel;

    public SendingCollector(ProducerScope channel) {
        this.channel = channel;
    }

    @Override
    public Object emit(Object value, Continuation2 continuation) {
        Object result = this.channel.send(value, continuation);
        return result == CoroutineIntrinsics.COROUTINE_SUSPENDED ? result : UnitValue.INSTANCE;
    }
}
