// Stand-in for the Play services API task callback binder: only the members this project calls.
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public final class TaskBinderCallback extends Binder implements IInterface {
    public final TaskSource source;

    public TaskBinderCallback(TaskSource source) {
        this.source = source;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }
}
