/*
 * Runs a FriendSync pass off the main thread while goAsync keeps the broadcast alive; after the
 * pass, the TaskDispatcher built with the pending result runs.
 */
package com.fennolin.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.FriendSync;
import unnamed.TaskDispatcher;

/**
 * The trusted-circle sync alarm: off the main thread, a pass with the relay (FriendSync), then the
 * notifications, and the next alarm.
 */
public final class TrustedCircleScheduler$SyncReceiver extends BroadcastReceiver {
    /** The request code of the sync alarm's PendingIntent. */
    public static final int DEFAULT_REQUEST_CODE = 7401;

    @Override
    public void onReceive(Context context, Intent intent) {
        PendingResult pendingResult = goAsync();
        TaskDispatcher task = new TaskDispatcher(context.getApplicationContext(), pendingResult, (byte) 0);
        FriendSync sync = new FriendSync(context);
        // sync and task are built on the main thread before the worker starts, and the worker only
        // calls them.
        new Thread(() -> {
            sync.run();
            task.invoke();
        }, "trusted-sync").start();
    }
}
