/*
 * Turns a bound service IBinder into a DataService and hands it, with a result future, to a
 * callback. Failures complete the same future exceptionally. trackIn registers that future in a
 * shared pending set under the set's lock and attaches a listener that runs on a same-thread
 * executor.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.HashSet;

public final class ServiceBinderCallback extends BinderTask {
    public final DataClient dataClient;

    public final ResultFuture future;
    public final ServiceCallback receiver;

    public ServiceBinderCallback(DataClient dataClient, ComponentHolder top,
                                 ServiceCallback receiver, ResultFuture future) {
        super(top);
        this.dataClient = dataClient;
        this.receiver = receiver;
        this.future = future;
    }

    @Override
    public final void onBinder(IBinder binder) throws RemoteException {
        // Throws NullPointerException here if serviceHandle is null, before the binder is
        // examined.
        dataClient.serviceHandle.getClass();
        int i = ServiceStub.INDEX;
        // use the local IHealthDataService implementation if the binder has one, else wrap it in a proxy
        DataService svc;

        if (binder == null) {
            // A null binder yields a null service, which is still passed on to the receiver.
            svc = null;
        } else {
            IInterface local = binder.queryLocalInterface("androidx.health.platform.client.service.IHealthDataService");
            if (local == null || !(local instanceof DataService)) {
                ServiceProxy proxy = new ServiceProxy(binder, "androidx.health.platform.client.service.IHealthDataService");

                svc = proxy;
            } else {
                svc = (DataService) local;
            }
        }

        ResultFuture currentFuture = this.future;
        // The receiver gets the same future that onFailure completes.
        receiver.call(svc, currentFuture);
    }

    @Override
    public final void onFailure(Exception param) {
        future.setFailure(param);
    }

    @Override
    public final BinderTask trackIn(TextHolder ref) {
        BaseFuture future1 = this.future;
        Object lock = ref.pending;

        // The future joins the set and gets its listener while the lock is held; returning this
        // allows chaining.
        synchronized (lock) {
            ((HashSet) ref.pending).add(future1);

            future1.addListener(new DispatchRunnable3(
                    ref,
                    future1,
                    (byte) 19), SameThreadExecutor.INSTANCE);
        }
        return this;
    }
}
