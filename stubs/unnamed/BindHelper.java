// Stand-in for Play services' service-binding helper: only the members this project calls.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import java.util.concurrent.Executor;

public final class BindHelper {
    public final boolean bind(Context context, String callingPackage, Intent intent, ServiceConnection connection, Executor executor) {
        return context.bindService(intent, Context.BIND_AUTO_CREATE, executor, connection);
    }

    public final void unbind(Context context, ServiceConnection connection) {
        context.unbindService(connection);
    }
}
