package unnamed;

import com.google.android.gms.common.api.OptionalModuleApi;

import java.io.Closeable;

public interface LifecycleCloseable extends Closeable, LifecycleAware, OptionalModuleApi {

    /**
     * Closed automatically when the owning lifecycle is destroyed.
     */
    @Override
    @OnLifecycle(LifecycleEvent.ON_DESTROY)
    void close();
}
