/*
 * A Service that reports its lifecycle through the registry owned by a TaskPoster. Creation
 * dispatches ON_CREATE, both binding and starting dispatch ON_START, and destruction dispatches
 * ON_STOP and then ON_DESTROY.
 */
package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class LifecycleService extends Service implements LifecycleHolder {
    private final TaskPoster dispatcher = new TaskPoster(this);

    @Override
    public Lifecycle getLifecycle() {
        return this.dispatcher.registry;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding counts as a start; returning null offers no binder to clients.
        this.dispatcher.dispatch(LifecycleEvent.ON_START);
        return null;
    }

    @Override
    public void onCreate() {
        // Events are dispatched before the superclass call in every callback here.
        this.dispatcher.dispatch(LifecycleEvent.ON_CREATE);
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        // ON_STOP is sent before ON_DESTROY so that observers see the stop step even though the
        // service never dispatches it elsewhere.
        this.dispatcher.dispatch(LifecycleEvent.ON_STOP);
        this.dispatcher.dispatch(LifecycleEvent.ON_DESTROY);
        super.onDestroy();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        this.dispatcher.dispatch(LifecycleEvent.ON_START);
        super.onStart(intent, startId);
    }
}
