/*
 * Describes one registrable component: the types it provides, its dependencies, a scoped flag, the
 * factory that produces it and its subcomponents. The constructor wraps all three sets read-only.
 * of starts a builder for one type, while create builds a component around an existing instance.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class Component {

    public final Set interfaces;
    public final Set dependencies;
    public final boolean scoped;
    public final Codec factory;
    public final Set subcomponents;

    public Component(HashSet interfaces, HashSet dependencies, int scoped, Codec factory, HashSet subcomponents) {
        this.interfaces = Collections.unmodifiableSet(interfaces);
        this.dependencies = Collections.unmodifiableSet(dependencies);
        // Any nonzero value sets scoped to true.
        this.scoped = scoped != 0;
        this.factory = factory;
        this.subcomponents = Collections.unmodifiableSet(subcomponents);
    }

    public static ComponentBuilder of(Class iface) {
        return new ComponentBuilder(iface);
    }

    /**
     * Each extra type is null-checked before any is added, and duplicates collapse in the set. The
     * result has no dependencies or subcomponents, is not scoped, and its factory wraps the given
     * instance.
     */
    public static Component create(Object instance, Class iface, Class... ifaces) {
        HashSet interfaces = new HashSet();
        HashSet dependencies = new HashSet();
        HashSet subcomponents = new HashSet();

        interfaces.add(iface);

        for (Class cls : ifaces) {
            Preconditions.checkNotNull(cls, "Null interface");
        }

        Collections.addAll(interfaces, ifaces);

        Codec factory = new FixedInstanceFactory(instance);
        return new Component(new HashSet(interfaces), new HashSet(dependencies), 0, factory, subcomponents);
    }

    @Override
    public final String toString() {
        return "Component<" + Arrays.toString(interfaces.toArray()) + ">{0, type=" + (scoped ? 1 : 0) + ", deps="
                + Arrays.toString(dependencies.toArray()) + "}";
    }
}
