/*
 * Wraps one fixed object as a serializable supplier; get returns that same object every time, and
 * equality, hash and text all come from it.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

public final class InstanceSupplier implements Serializable, ObjectSupplier {

    public final Object instance;

    public InstanceSupplier(Object instance) {
        this.instance = instance;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof InstanceSupplier) {
            Object o1 = ((InstanceSupplier) obj).instance;
            Object o2 = instance;
            // A shared reference matches before the wrapped object's equals is called.
            return o2 == o1 || o2.equals(o1);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For one element this is 31 plus the instance's hash.
        return Arrays.hashCode(new Object[]{instance});
    }

    @Override
    public final String toString() {
        return Strings.concat("Suppliers.ofInstance(", instance.toString(), ")");
    }

    @Override
    public final Object get() {
        return instance;
    }
}
