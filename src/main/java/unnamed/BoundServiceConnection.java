/*
 * Tracks one bound service for a key on behalf of a supervisor and passes connect and disconnect
 * events on to every ServiceConnection held in connections. State moves from 2 to 3 when bind
 * starts, to 1 on connect, and back to 2 on disconnect, on binding death or when a bind fails. A
 * successful bind posts a delayed message 1, tagged with the key, on the supervisor's handler.
 * Either callback removes that message, so it fires only if neither arrives within timeoutMillis.
 * Both callbacks change fields under the supervisor's lock.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.os.StrictMode;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.Executor;

public final class BoundServiceConnection implements ServiceConnection {

    public final HashMap connections;
    public final BindKey key;
    public IBinder service;
    public ComponentName componentName;
    public byte state;
    /**
     * Result of the last bind call; it is kept even if the connection never arrives.
     */
    public boolean bound;
    public final ConnectionSupervisor owner;

    public BoundServiceConnection(ConnectionSupervisor owner, BindKey key) {
        this.owner = owner;
        this.key = key;
        this.connections = new HashMap();
        this.state = 2;
    }

    @Override
    public final void onBindingDied(ComponentName componentName) {
        onServiceDisconnected(componentName);
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        ConnectionSupervisor supervisor = this.owner;
        synchronized (supervisor.lock) {
            supervisor.handler.removeMessages(1, this.key);
            this.service = iBinder;
            this.componentName = componentName;
            // Clients are notified while the lock is held, and state becomes 1 only after all of
            // them have run.
            Iterator<ServiceConnection> i = this.connections.values().iterator();
            while (i.hasNext()) {
                i.next().onServiceConnected(componentName, iBinder);
            }
            this.state = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        ConnectionSupervisor supervisor = this.owner;
        synchronized (supervisor.lock) {
            supervisor.handler.removeMessages(1, this.key);
            this.service = null;
            this.componentName = componentName;
            for (ServiceConnection value : (Collection<ServiceConnection>) this.connections.values()) {
                value.onServiceDisconnected(componentName);
            }
            this.state = 2;
        }
    }

    /**
     * If the intent cannot be resolved, the exception's own event is returned and state is left
     * unchanged; otherwise state becomes 3 before binding.
     */
    public final Event bind(String callingPackage, Executor executor) {
        Intent intent;
        try {
            intent = ServiceIntents.resolve(this.owner.context, this.key);
        } catch (ServiceIntentException e) {
            return e.result;
        }
        this.state = 3;
        // On API 31 and above, the VM policy is relaxed only around the bind call, and the finally
        // block restores the old policy even if bind throws.
        StrictMode.VmPolicy oldPolicy = StrictMode.getVmPolicy();
        if (Build.VERSION.SDK_INT >= 31) {
            StrictMode.setVmPolicy(VmPolicies.relax(new StrictMode.VmPolicy.Builder(oldPolicy)).build());
        }
        try {
            ConnectionSupervisor supervisor = this.owner;
            BindHelper helper = supervisor.bindHelper;
            Context context = supervisor.context;
            BindKey bindKey = this.key;
            boolean bindService = helper.bind(context, callingPackage, intent, this, executor);
            this.bound = bindService;
            if (bindService) {
                Message obtainMessage = supervisor.handler.obtainMessage(1, bindKey);
                supervisor.handler.sendMessageDelayed(obtainMessage, supervisor.timeoutMillis);
                return Event.SUCCESS;
            }
            // A refused bind resets state to 2 and still calls unbind. An IllegalArgumentException
            // from an unbound connection is ignored, and an event with code 16 is returned.
            this.state = 2;
            try {
                supervisor.bindHelper.unbind(supervisor.context, this);
            } catch (IllegalArgumentException ignored) {
                // The connection was not bound.
            }
            return new Event(16, null, null);
        } finally {
            StrictMode.setVmPolicy(oldPolicy);
        }
    }
}
