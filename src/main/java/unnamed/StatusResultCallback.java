/*
 * Bridges a Play services status callback to a task: a successful Status completes the task with
 * null, and any other Status fails it with an exception built from that Status by
 * StatusExceptions.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;

public final class StatusResultCallback extends IStatusCallback.Stub {
    public final TaskResult taskResult;

    public StatusResultCallback(ApiClient callback, TaskResult taskCompletionSource) {
        super();
        this.taskResult = taskCompletionSource;
    }

    @Override
    public final void onResult(Status status) {
        if (status.isSuccess()) {
            taskResult.complete(null);
        } else {
            taskResult.setException(StatusExceptions.fromStatus(status));
        }
    }
}
