/*
 * Handles two kinds of result for the performance screen, chosen by type. Type 0 stores a camera
 * measurement for the current session. Any other type stores a picked image URI. Both refresh the
 * screen with render.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;

import com.fennolin.app.PerformanceActivity;

import java.util.UUID;

public final class PerformanceResultHandler implements ResultConsumer {
    public final byte type;

    public final PerformanceActivity activity;

    public PerformanceResultHandler(PerformanceActivity performanceActivity, byte b) {
        type = b;
        activity = performanceActivity;
    }

    @Override
    public final void accept(Object obj) {
        switch (type) {
            case 0:
                e2 result = (e2) obj;
                int i2 = PerformanceActivity.colorBackground;
                int i3 = result.J;
                Intent intent = result.K;
                PerformanceActivity performanceActivity2 = activity;
                // -1 is Activity.RESULT_OK. A cancelled result, missing intent or absent session
                // skips everything, including the reset of the pending phase and kind.
                if (i3 == -1 && intent != null && performanceActivity2.sessionId != null) {
                    int i4 = intent.getIntExtra("value", 0);
                    // When the observed_at extra is absent, the capture time falls back to the
                    // current clock.
                    long longExtra = intent.getLongExtra("observed_at", System.currentTimeMillis());
                    // A reading is saved only if it is positive and both a phase and a kind are
                    // pending. A value of 0 saves nothing but still clears the pending pair below.
                    if (i4 > 0 && performanceActivity2.pendingPhase != null && performanceActivity2.pendingKind != null) {
                        SessionStore logRepository = performanceActivity2.sessionRepository;
                        String id = performanceActivity2.sessionId;
                        String str = performanceActivity2.pendingPhase;
                        String str2 = performanceActivity2.pendingKind;
                        logRepository.getClass();
                        ContentValues values = new ContentValues();
                        values.put("", UUID.randomUUID().toString());
                        values.put("session_id", id);
                        values.put("phase", str);
                        values.put("kind", str2);
                        values.put("value", Integer.valueOf(i4));
                        values.put("captured_at", Long.valueOf(longExtra));
                        values.put("source", "FENNOLIN_CAMERA");
                        // insertOrThrow throws if the insert fails. In that case the heart-rate
                        // sample, the pending reset and render below do not run.
                        logRepository.dbHelper.getWritableDatabase().insertOrThrow("perf_physiology", null, values);
                        if ("".equals(performanceActivity2.pendingKind)) {
                            performanceActivity2.database.insertSample(new HeartRateSample(0L, 1, i4, "", longExtra, "fennolin-camera", "fennolin_camera", 5, "Performance camera measurement", "performance-camera-" + performanceActivity2.sessionId + "-" + longExtra, "", 0L, 0L, performanceActivity2.sessionId, 1.0d, System.currentTimeMillis()));
                        }
                    }
                    // Cleared after every OK result with a session, so a later result is not saved
                    // under this phase and kind unless they are set again.
                    performanceActivity2.pendingPhase = null;
                    performanceActivity2.pendingKind = null;
                    performanceActivity2.render();
                }
                return;
            default:
                Uri uri = (Uri) obj;
                int i = PerformanceActivity.colorBackground;
                if (uri != null) {
                    PerformanceActivity performanceActivity = activity;
                    try {
                        // Flag 1 is read permission. Any failure is ignored, so the URI is still
                        // stored and rendered even when the grant could not be persisted.
                        performanceActivity.getContentResolver().takePersistableUriPermission(uri, 1);
                    } catch (Exception unused) {
                    }
                    performanceActivity.photoUri = uri.toString();
                    performanceActivity.render();
                    return;
                }
                return;
        }
    }
}
