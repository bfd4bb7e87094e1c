package com.fennolin.app;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.BackgroundTask;
import unnamed.ComponentHolder;
import unnamed.DatabaseHelper;
import unnamed.FriendSessionStore;
import unnamed.LogResult;
import unnamed.RestoreManager;
import unnamed.TypedWrapper;

/**
 * Application singleton: instance is assigned in onCreate, so static readers see null before the
 * process has started it.
 */
public final class FennoLinApp extends Application {
    public static FennoLinApp instance;
    public FriendSessionStore store;
    /**
     * Copy-on-write lets listeners be added or removed while notifyListeners is iterating, without
     * ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList<Runnable> listeners = new CopyOnWriteArrayList<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public volatile boolean ready;

    public ComponentHolder alarmScheduler;

    public RestoreManager nfcHelper;

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        alarmScheduler = new ComponentHolder(this);
        // Backup scheduling runs off the main thread.
        new Thread(new BackgroundTask(this, (byte) 0), "fennolin-backup-schedule").start();
    }

    // Logs an NFC tap for the given item and, if requested, commits it as the primary event. The event is
    // built on one connection and verified by reading it back on a second one before success is reported.
    // Returns the new event id, or 0 if any step failed.
    public final long logNfcEvent(long itemId, String expandedNote, String expandedDetail, boolean commit) {
        // Closed in the outer finally, so every early return of 0 also releases this connection.
        DatabaseHelper db = new DatabaseHelper(this, 0);
        try {
            LogResult result;
            try {
                TypedWrapper wrapper = new TypedWrapper(db, (byte) 2);
                result = wrapper.buildLogResult(db.findItem(itemId), expandedNote, expandedDetail,
                        System.currentTimeMillis(), true);
            } catch (RuntimeException builderException) {
                Log.e("FennoLin", "NFC log: canonical log threw; reporting failure", builderException);
                return 0L;
            }
            long eventId = result.eventId;
            if (!result.hasEventId()) {
                Log.e("FennoLin", "NFC log: canonical log returned no event id; reporting failure");
                return 0L;
            }
            // The primary event is set only after the builder has produced a valid event id.
            if (commit) db.setPrimaryEvent(eventId);
            // Verify by reading it back on a separate connection so a persistence failure can't be reported
            // as success.
            DatabaseHelper verifyDb = new DatabaseHelper(this, 0);
            boolean readable;
            try {
                readable = verifyDb.getEvent(eventId) != null;
            } finally {
                verifyDb.close();
            }
            if (!readable) {
                Log.e("FennoLin", "NFC log: event " + eventId + " not readable after commit; reporting failure");
                return 0L;
            }
            // Listeners fire only after the read-back confirms the event, never for a reported
            // failure.
            notifyListeners();
            return eventId;
        } finally {
            db.close();
        }
    }

    /**
     * Synchronized lazy creation, so concurrent first callers share one store instance.
     */
    public final synchronized FriendSessionStore getStore() {
        if (store == null) store = new FriendSessionStore(getFilesDir());
        return store;
    }

    /**
     * Each listener is posted to the main thread and runs after this method returns, not inline.
     */
    public final void notifyListeners() {
        for (Runnable listener : listeners) {
            mainHandler.post(listener);
        }
    }
}
