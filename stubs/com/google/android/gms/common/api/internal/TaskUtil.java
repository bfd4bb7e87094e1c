// Stand-in for the Play services client library: only the members this project calls.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import unnamed.TaskResult;
import unnamed.TaskSource;

/** Completes a task from a service status: the result on success, an ApiException otherwise. */
public final class TaskUtil {
    private TaskUtil() {
    }

    public static void setResultOrApiException(Status status, TaskSource source) {
        if (status.isSuccess()) {
            source.complete(null);
        } else {
            source.setException(new ApiException(status));
        }
    }

    public static void setResultOrApiException(Status status, Object result, TaskResult source) {
        if (status.isSuccess()) {
            source.complete(result);
        } else {
            source.setException(new ApiException(status));
        }
    }
}
