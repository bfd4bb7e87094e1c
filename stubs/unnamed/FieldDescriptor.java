// Stand-in for the data encoders' FieldDescriptor (a field name with its annotation values by type): only the members this project calls.
package unnamed;

import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    public final Map properties;

    public FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    public Object getAnnotation(Class type) {
        return properties.get(type);
    }
}
