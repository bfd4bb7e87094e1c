// Stand-in for a component container of a dependency registry: only the members this project calls.
package unnamed;

import java.util.Set;

public interface DependencyContainer {
    Object get(Class type);

    Set getAll(Class type);
}
