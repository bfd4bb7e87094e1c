/*
 * Wraps an object that the accessors treat as a Holder, with equality and hashing delegated to the
 * wrapped object.
 */
package unnamed;

public class ValueHolder2 {
    public final Object value;

    public ValueHolder2(Object obj) {
        this.value = obj;
    }

    public Object getValue() {
        Object obj = this.value;
        // Only getValue checks the type through Checks.check first. The other accessors cast
        // directly and throw ClassCastException for a non-Holder value.
        Checks.check(obj instanceof Holder);
        return ((Holder) obj).value;
    }

    public String getName() {
        return ((Holder) this.value).name;
    }

    public void setTime(long time) {
        ((Holder) this.value).time = time;
    }

    public void setName(String name) {
        ((Holder) this.value).name = name;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // The instanceof test admits subclasses, and the comparison then uses the wrapped objects'
        // own equals. The value must be non-null for equals and hashCode.
        if (!(obj instanceof ValueHolder2)) {
            return false;
        }
        Object obj2 = ((ValueHolder2) obj).value;
        return this.value.equals(obj2);
    }

    // No-op in this class.
    public void setPriority(int priority) {
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.value.hashCode();
    }

    // No-op in this class.
    public void setDeadline(long deadline) {
    }
}
