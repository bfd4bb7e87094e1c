/*
 * Rebuilds the history list from scratch each time it runs. It adds a header with the window's
 * date range, then either an error line, an empty-window line, or rows for the newest samples
 * followed by a note when some were left out. The requestId check ties each update to the query
 * that produced it, so a slow, older query cannot overwrite a newer one's list.
 */
package unnamed;

import android.graphics.Color;
import android.text.format.DateUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennolin.app.HeartRateHistoryActivity;

import java.util.ArrayList;

/**
 * Shows one history query's readings on the UI thread, newest first and at most pageSize of them.
 * A result for an older request than the activity's latest is dropped; a null result means the
 * query failed.
 */
public final class HeartRateHistoryUpdate implements Runnable {
    public final HeartRateHistoryActivity activity;
    public final int requestId;
    public final HeartRateQueryResult result;
    public final long start;
    public final long windowEnd;
    public final int pageSize;

    public HeartRateHistoryUpdate(HeartRateHistoryActivity activity, int requestId, HeartRateQueryResult result, long start, long windowEnd, int pageSize) {
        this.activity = activity;
        this.requestId = requestId;
        this.result = result;
        this.start = start;
        this.windowEnd = windowEnd;
        this.pageSize = pageSize;
    }

    @Override
    public final void run() {
        HeartRateHistoryActivity activity = this.activity;
        // A stale request id, a finishing activity or a list not yet laid out all leave the screen
        // untouched.
        if (requestId != activity.requestId || activity.isFinishing() || activity.listLayout == null) {
            return;
        }
        LinearLayout list = activity.listLayout;
        // Cleared first so rows from an earlier window never mix with this one.
        list.removeAllViews();
        int flags = DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_ABBREV_MONTH;
        list.addView(row(DateUtils.formatDateRange(activity, start, windowEnd, flags), Color.rgb(150, 160, 160)));
        // The header row is added even on failure, so the user still sees which window could not
        // be loaded.
        if (result == null) {
            list.addView(row("Heart-rate history could not be loaded.", Color.WHITE));
            return;
        }
        ArrayList<HeartRateSample> samples = result.samples;
        if (samples.isEmpty()) {
            list.addView(row("No heart-rate readings in this window.", Color.WHITE));
            return;
        }
        int shown = Math.min(pageSize, samples.size());
        // Samples are oldest first, so walking from the end gives newest first; with 120 samples
        // and pageSize 50, indices 119 down to 70 are shown.
        for (int i = samples.size() - 1; i >= samples.size() - shown; i--) {
            HeartRateSample sample = samples.get(i);
            String when = DateUtils.formatDateTime(activity, sample.timestamp, flags);
            // The display name wins; the raw source is used only when the name is null or empty,
            // and an empty result drops the whole source suffix.
            String source = sample.sourceName == null || sample.sourceName.isEmpty() ? sample.source : sample.sourceName;
            list.addView(row(Math.round(sample.bpm) + " bpm  ·  " + when + (source == null || source.isEmpty() ? "" : "  ·  " + source), Color.WHITE));
        }
        // With 120 samples and pageSize 50 this adds "Showing the latest 50 of 120 readings."
        if (shown < samples.size()) {
            list.addView(row("Showing the latest " + shown + " of " + samples.size() + " readings.", Color.rgb(150, 160, 160)));
        }
    }

    private TextView row(String text, int color) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(15f);
        // Six density-independent pixels converted to pixels, for example 18 on a density-3
        // screen.
        int pad = Math.round(6 * activity.getResources().getDisplayMetrics().density);
        view.setPadding(0, pad, 0, pad);
        return view;
    }
}
