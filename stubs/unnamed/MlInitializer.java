// Stand-in for ML Kit's task queue holder of a lazily made shared instance: only the members this project calls.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class MlInitializer {
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public final Factory factory;
    public Object instance;

    public MlInitializer(Factory factory) {
        this.factory = factory;
    }

    public interface Factory {
        Object create();
    }
}
