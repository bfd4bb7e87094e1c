/*
 * Handles one broadcast action by recording the latest heart-rate reading as the AFTER vital for a
 * logged event, then waking app listeners. The event id and item id come from intent extras and
 * must match a stored event. The write is skipped if that event already has an AFTER vital or if
 * no reading is available.
 */
package com.fennolin.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.DatabaseHelper;
import unnamed.LogEntry;
import unnamed.DoseRecord;

/**
 * Captures one live heart-rate sample as the AFTER reading of a logged event.
 */
public final class AfterHeartRateCaptureReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent == null ? null : intent.getAction();
        if (!"com.fennolin.app.CAPTURE_AFTER_HEART_RATE".equals(action)) return;
        long eventId = intent.getLongExtra("event_id", 0L);
        long itemId = intent.getLongExtra("item_id", 0L);
        DatabaseHelper db = new DatabaseHelper(context, 0);
        try {
            LogEntry event = db.getEvent(eventId);
            // A missing event, an item id that differs from the extra, or an existing AFTER vital
            // each end the capture, so a repeated broadcast inserts nothing.
            if (event == null || event.itemId != itemId
                    || db.findVital("AFTER", eventId) != null) return;
            long now = System.currentTimeMillis();
            Integer bpm = db.latestHeartRate(now);
            if (bpm == null) return;
            db.insertVital(new DoseRecord(eventId, "AFTER", now, bpm,
                    null, null, null, null, "", "", "CONNECTED_DEVICE",
                    "live_hr", now, now));
            FennoLinApp app = FennoLinApp.instance;
            if (app != null) {
                app.ready = true;
                app.notifyListeners();
            }
        } finally {
            db.close();
        }
    }
}
