/*
 * Each callback holds the log container it was made for and how many lookups came before it.
 * Results arrive through accept or the three on-methods, and all of them funnel into accept.
 * Accept fills the container with one of three states: a waiting note with a delayed retry, a
 * failure message with retry and manual buttons, or one button per found reading. Retries run
 * through a DeferredRunnable held in the activity's chartHelper and posted on its main handler.
 */
package unnamed;

import android.net.Uri;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fennolin.app.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.BiConsumer;

// Shows the result of looking up a heart-rate reading, retrying a few times while none is found.
public final class ReadingLoadCallback
        implements BiConsumer<List<EntryValues>, String> {
    public final MainActivity activity;
    public final PendingEntry container;
    public final int attempt;

    public ReadingLoadCallback(MainActivity activity, PendingEntry scheduled, int attempt) {
        this.activity = activity;
        this.container = scheduled;
        this.attempt = attempt;
    }

    @Override
    public final void accept(List<EntryValues> rows, String err) {
        Uri i = MainActivity.CONTROLLER_URI;
        MainActivity activity = this.activity;
        // A result is dropped if the activity has moved on to another log, so a late reply can't
        // overwrite a newer view.
        if (!(activity.currentLog == this.container)) {
            return;
        }
        if (err != null || rows.isEmpty()){
            // Only an empty result with no error is retried, and only while attempt is 0, 1 or 2.
            // An error, or an empty result on attempt 3, falls through to the failure view.
            if (err == null && this.attempt < 3) {
                this.container.content.removeAllViews();
                this.container.content.addView(activity.createTextView(14f, activity.secondaryTextColor, "Looking for the saved reading…"));
                // The wait grows with each try: attempt 0 waits 1500 ms, attempt 1 waits 3000 ms,
                // and attempt 2 waits 5000 ms.
                long o = (this.attempt == 0) ? 1500L : ((this.attempt == 1) ? 3000L : 5000L);
                // Pending work is cancelled before chartHelper is replaced, and the new runnable
                // carries this attempt number and the same container.
                activity.cancelPending();
                activity.chartHelper = new DeferredRunnable((byte)4, this.attempt, activity, this.container);
                activity.mainHandler.postDelayed(activity.chartHelper, o);
                return;
            }
            this.container.content.removeAllViews();
            PendingEntry currentLog = this.container;
            MainActivity activity2 = this.activity;
            ViewGroup group = currentLog.content;
            // With no error, running out of retries shows a fixed message; otherwise the error
            // text itself is shown.
            String text = (err == null) ? "Reading not found yet\nGoogle Fit may still be syncing the measurement." : err;
            group.addView(activity2.createTextView(14f, activity2.secondaryTextColor, text), activity2.sectionLayoutParams(4));
            LinearLayout linearLayout = new LinearLayout(this.activity);
            linearLayout.setGravity(Gravity.CENTER_VERTICAL);
            StyledButton button = this.activity.createButton("RETRY");
            StyledButton button2 = this.activity.createButton("ENTER MANUALLY");
            button.setOnClickListener(new MainActivityClickHandler(activity, (byte)10));
            button2.setOnClickListener(new ActionClickListener3(activity, this.container, (byte)5));
            // A zero width with weight 1.0 makes the two 48 dp buttons split the row evenly.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, activity.dp(48), 1.0f);
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0, activity.dp(48), 1.0f);
            linearLayout.addView(button, params);
            linearLayout.addView(button2, params2);
            group.addView(linearLayout, activity.sectionLayoutParams(2));
            return;
        }
        // The list is non-empty here, so each reading gets its own button that passes that reading
        // to the click handler.
        this.container.content.removeAllViews();
        ViewGroup group = this.container.content;
        group.addView(activity.createTextView(14f, activity.accentColor2, "Reading ready"), activity.sectionLayoutParams(4));
        Iterator<EntryValues> iterator = rows.iterator();
        EntryValues entry;
        while (iterator.hasNext()) {
            entry = iterator.next();
            // For a reading of 72 the label's second line reads "72 bpm", then the formatted time,
            // then the source app label, then "USE".
            StyledButton button3 = activity.createButton("NEW PHONE READING\n" + entry.value + " bpm · " + MainActivity.formatTime(entry.timestamp) + " · " + activity.getAppLabel(entry.source) + "   USE");
            button3.setSingleLine(false);
            // The two-line label sits left-aligned and vertically centred.
            button3.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            button3.setMinHeight(activity.dp(68));
            button3.setOnClickListener(new ActionClickListener4(activity, this.container, entry, (byte)2));
            group.addView(button3, activity.sectionLayoutParams(4));
        }
    }

    // The health store holds no reading in the window yet: retried like any empty result.
    public final void onEmpty() {
        // An empty list with no error takes the retry path in accept, so the attempt limit still
        // applies.
        accept(new ArrayList<>(), null);
    }

    public final void onLoaded(List<EntryValues> rows) {
        // An empty list passed here is treated the same as onEmpty.
        accept(rows, null);
    }

    // The health store could not be read: shown as an error, which is never retried.
    public final void onError() {
        accept(null, "Health Connect could not be queried. Check the provider, then try again.");
    }
}
