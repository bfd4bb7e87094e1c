// Stand-in for the Play services client library: only the members this project calls.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.internal.TaskApiCall;

import unnamed.TaskHandle;

/**
 * Base of each Play services API client. Play services is not available on this host, so no call
 * is sent anywhere: doRead and doWrite hand back a task that has not succeeded.
 */
public abstract class GoogleApi {
    private static final TaskHandle UNAVAILABLE = new TaskHandle() {
        @Override
        public boolean isSuccessful() {
            return false;
        }
    };

    public final Context context;
    public final Api api;
    public final Api.ApiOptions apiOptions;
    public final Settings settings;

    public GoogleApi(Context context, Api api, Api.ApiOptions apiOptions, Settings settings) {
        this.context = context.getApplicationContext();
        this.api = api;
        this.apiOptions = apiOptions;
        this.settings = settings;
    }

    public GoogleApi(Activity activity, Api api, Api.ApiOptions apiOptions, Settings settings) {
        this((Context) activity, api, apiOptions, settings);
    }

    public final TaskHandle doRead(TaskApiCall call) {
        return UNAVAILABLE;
    }

    public final TaskHandle doWrite(TaskApiCall call) {
        return UNAVAILABLE;
    }

    public static final class Settings {
        public static final Settings DEFAULT_SETTINGS = new Settings();
    }
}
