// Stand-in for the event transport encoder registry builder: only the members this project calls.
package unnamed;

import java.util.HashMap;

public final class SerializerBuilder {
    public final HashMap encoders = new HashMap();

    public final SerializerBuilder register(Class type, Object encoder) {
        this.encoders.put(type, encoder);
        return this;
    }
}
