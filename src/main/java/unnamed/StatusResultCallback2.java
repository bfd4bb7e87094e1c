/*
 * Binder status callback that completes a task source: status code 6 becomes an exception built by
 * StatusExceptions.fromStatus, and any other code goes to TaskUtil.setResultOrApiException.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.common.api.internal.TaskUtil;

public final class StatusResultCallback2 extends IStatusCallback.Stub {
    public final TaskSource callback;

    public StatusResultCallback2(TaskSource taskSource) {
        this.callback = taskSource;
    }

    @Override
    public final void onResult(Status status) {
        if (status.getStatusCode() == 6) {
            this.callback.setException(StatusExceptions.fromStatus(status));
        } else {
            TaskUtil.setResultOrApiException(status, this.callback);
        }
    }
}
