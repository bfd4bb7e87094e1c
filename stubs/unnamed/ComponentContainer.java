// Stand-in for the component library's component container: only the members this project calls.
package unnamed;

import java.util.Set;

public interface ComponentContainer {
    Object get(Class type);

    Set c(Class type);

    default Object a(Class type) {
        return get(type);
    }
}
