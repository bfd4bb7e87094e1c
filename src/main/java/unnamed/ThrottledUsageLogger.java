/*
 * Sends usage records through an ML Kit client on behalf of the "mlkit:vision" account, sending at
 * most one within a window measured from lastReportedTime. Both report methods follow the same
 * path: read the elapsed-realtime clock, test the window, build a one-event UsageRequest, and
 * attach a failure listener that gets this logger and the timestamp. The methods are synchronized,
 * so the window check and the send happen as one step per instance.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import com.google.android.gms.common.api.GoogleApi;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicLong;

public final class ThrottledUsageLogger {
    public final MlKitClient client;
    /**
     * Holds -1 until a time is recorded, and both report methods read -1 as "nothing recorded
     * yet".
     */
    public final AtomicLong lastReportedTime;

    public ThrottledUsageLogger(Context context, byte b) {
        // Both branches build the same state, so the byte argument does not change construction.
        if (b != 1) {
            this.lastReportedTime = new AtomicLong(-1);
            AccountOptions accountOptions = new AccountOptions("mlkit:vision");
            this.client = new MlKitClient(context, MlKitClient.FACTORY, accountOptions, GoogleApi.Settings.DEFAULT_SETTINGS);
            return;
        }
        this.lastReportedTime = new AtomicLong(-1);
        AccountOptions accountOptions2 = new AccountOptions("mlkit:vision");
        this.client = new MlKitClient(context, MlKitClient.FACTORY, accountOptions2, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    public final synchronized void reportEvent(int i, int i2, long startTimeMillis, long endTimeMillis) {
        // elapsedRealtime is monotonic and counts deep sleep, so changes to the wall clock cannot
        // shorten or stretch the window.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Skips reporting within 30 minutes of the last recorded time
        if (this.lastReportedTime.get() == -1 || elapsedRealtime - this.lastReportedTime.get() > 1800000) {
            // The event carries the caller's two codes and time range, and the remaining event
            // fields are fixed values.
            AsyncResult result = this.client.log(new UsageRequest(0, Arrays.asList(new UsageEvent[]{new UsageEvent(i, i2, 0, startTimeMillis, endTimeMillis, null, null, 0, -1)})));
            // The failure listener runs on the BACKGROUND executor, and the byte 1 tells it that
            // this event path is the caller.
            LongSetOnFailureListener listener = new LongSetOnFailureListener(this, elapsedRealtime, (byte) 1);
            ((AsyncResultImpl) result).addFailureListener(ExecutorHolder.BACKGROUND, listener);
        }
    }

    public final synchronized void reportMetric(int i, long j, long j2) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // 1800000 ms is 30 minutes. With a recorded time of 1000000 and a now of 2800001, the gap
        // is 1800001, so the event is sent; at exactly 2800000 it is skipped.
        if (this.lastReportedTime.get() == -1 || elapsedRealtime - this.lastReportedTime.get() > 1800000) {
            // Uses the fixed event code 25503, and the caller's int takes the second code
            // position.
            AsyncResult result = this.client.log(new UsageRequest(0, Arrays.asList(new UsageEvent[]{new UsageEvent(25503, i, 0, j, j2, null, null, 0, -1)})));
            LongSetOnFailureListener listener = new LongSetOnFailureListener(this, elapsedRealtime, (byte) 2);
            ((AsyncResultImpl) result).addFailureListener(ExecutorHolder.BACKGROUND, listener);
        }
    }
}
