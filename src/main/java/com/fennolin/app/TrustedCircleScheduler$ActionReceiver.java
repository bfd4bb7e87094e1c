/*
 * Handles a trusted-circle notification button on a background thread. goAsync keeps the broadcast
 * alive until the thread has stored the answer, dispatched for the id and scheduled a sync, and
 * then calls finish.
 */
package com.fennolin.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.DatabaseHelper;
import unnamed.SessionStore;
import unnamed.TaskDispatcher;
import unnamed.TrustedCircleNotifier;

/**
 * A button on a trusted-circle notification: answers the ping or the safety check named by id,
 * removes the notification and syncs soon.
 */
public final class TrustedCircleScheduler$ActionReceiver extends BroadcastReceiver {
    /** Action intents use a request code hashed from id, kind and value instead. */
    public static final int DEFAULT_REQUEST_CODE = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        String id = intent.getStringExtra("id");
        String kind = intent.getStringExtra("kind");
        String value = intent.getStringExtra("value");
        // All three extras are required; an unknown kind stores nothing but still dispatches and
        // syncs.
        if (id == null || kind == null || value == null) {
            return;
        }
        // The application context outlives this call, so the worker thread uses it.
        Context app = context.getApplicationContext();
        PendingResult pendingResult = goAsync();
        new Thread(() -> {
            DatabaseHelper db = new DatabaseHelper(app, 0);
            try {
                SessionStore store = new SessionStore(db);
                if ("PING".equals(kind)) {
                    store.respondToPing(id, value);
                } else if ("SAFETY".equals(kind)) {
                    if ("END".equals(value)) {
                        store.endSafetySession(id);
                    } else {
                        store.checkin(id, "LATER".equals(value) ? "Check again later" : "I\u2019m OK");
                    }
                }
            } finally {
                db.close();
            }
            new TaskDispatcher(app, id, (byte) 15).invoke();
            TrustedCircleNotifier.scheduleSyncSoon(app);
            pendingResult.finish();
        }, "trusted-action").start();
    }
}
