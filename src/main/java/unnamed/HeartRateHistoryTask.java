/*
 * Queries heart-rate history for one window and posts the outcome to the activity's UI thread. run
 * opens a DatabaseHelper, queries it, closes it in a finally block, then posts a
 * HeartRateHistoryUpdate carrying the request id, window bounds and page size. A failed query is
 * logged and sent on as a null result, so the update step must accept null.
 */
package unnamed;

import android.util.Log;

import com.fennolin.app.HeartRateHistoryActivity;

public final class HeartRateHistoryTask implements Runnable {
    public final HeartRateHistoryActivity this$0;
    public final int val$pageSize;
    public final int val$requestId;
    public final long val$start;
    public final long val$windowEnd;

    public HeartRateHistoryTask(HeartRateHistoryActivity heartRateHistoryActivity, long start, long windowEnd, int requestId, int pageSize) {
        this.this$0 = heartRateHistoryActivity;
        this.val$start = start;
        this.val$windowEnd = windowEnd;
        this.val$requestId = requestId;
        this.val$pageSize = pageSize;
    }

    @Override
    public final void run() {
        long start = this.val$start;
        long windowEnd = this.val$windowEnd;
        long[] windows = HeartRateHistoryActivity.WINDOWS_MS;
        HeartRateHistoryActivity heartRateHistoryActivity = this.this$0;
        DatabaseHelper databaseHelper = new DatabaseHelper(heartRateHistoryActivity.getApplicationContext(), 0);
        HeartRateQueryResult result = null;
        try {
            try {
                // The query end is windowEnd + 1, while the update still receives the unmodified
                // windowEnd.
                result = databaseHelper.queryRange(start, 1 + windowEnd);
            } catch (RuntimeException e) {
                Log.w("FennoLin", "heart-rate history query failed", e);
            }
        } finally {
            databaseHelper.close();
        }
        heartRateHistoryActivity.runOnUiThread(new HeartRateHistoryUpdate(heartRateHistoryActivity, this.val$requestId, result, start, windowEnd, this.val$pageSize));
    }
}
