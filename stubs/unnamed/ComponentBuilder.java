// Stand-in for the component library's component builder: only the members this project calls.
package unnamed;

import java.util.HashSet;

public final class ComponentBuilder {
    public final HashSet interfaces = new HashSet();

    public ComponentBuilder(Class iface) {
        this.interfaces.add(iface);
    }
}
