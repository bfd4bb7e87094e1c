package unnamed

class DistinctFlowCollector<T>(flow: nu, private val holder: v01, private val delegate :c20<T>) : c20<T> {
    override suspend fun emit(value: T) {
        val currentValue = holder.J;

        // on the first emit, or when the value changed, remember the value and emit it
        if(currentValue === qa2.a || currentValue != value) {
            holder.J = value;
            delegate.emit(value);
        }
    }
}
