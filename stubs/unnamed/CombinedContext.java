// Stand-in for the Kotlin combined coroutine context: only the members this project calls.
package unnamed;

public final class CombinedContext implements CoroutineContext {
    public final ContextElement element;
    public final CoroutineContext left;

    public CombinedContext(ContextElement element, CoroutineContext left) {
        this.element = element;
        this.left = left;
    }

    @Override
    public Object get(Object key) {
        Object found = element.get(key);
        return found != null ? found : left.get(key);
    }

    @Override
    public Object fold(Object initial, BinaryFunction operation) {
        return operation.invoke(left.fold(initial, operation), element);
    }

    @Override
    public CoroutineContext minusKey(Object key) {
        if (element.get(key) != null) {
            return left;
        }
        CoroutineContext newLeft = left.minusKey(key);
        if (newLeft == left) {
            return this;
        }
        return newLeft == ContextKey.INSTANCE ? element : new CombinedContext(element, newLeft);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CombinedContext)) {
            return false;
        }
        CombinedContext that = (CombinedContext) other;
        return size() == that.size() && that.containsAll(this);
    }

    private int size() {
        return (Integer) fold(0, new MultiFunction((byte) 6));
    }

    private boolean containsAll(CombinedContext context) {
        CoroutineContext current = context;
        while (current instanceof CombinedContext) {
            CombinedContext combined = (CombinedContext) current;
            if (!combined.element.equals(get(combined.element.getKey()))) {
                return false;
            }
            current = combined.left;
        }
        ContextElement last = (ContextElement) current;
        return last.equals(get(last.getKey()));
    }

    @Override
    public int hashCode() {
        return left.hashCode() + element.hashCode();
    }

    @Override
    public String toString() {
        return "[" + fold("", new MultiFunction((byte) 0)) + "]";
    }
}
