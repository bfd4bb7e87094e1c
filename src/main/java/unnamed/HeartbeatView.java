/*
 * An image view that animates a heartbeat by swapping drawables from a main-looper handler. The
 * bpm picks one of four tempo rows. scheduleBeat then shows that row's middle frame, posts two
 * BeatTasks at short offsets within the beat, and posts beatTicker for the next beat time. Beats
 * run only while bpm is positive and the view is attached: attaching restarts scheduling, while
 * detaching or a bpm of zero or less cancels all pending callbacks. Drawables are loaded on first
 * use and cached per row and column.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.ImageView;

import com.fennolin.app.MainActivity;
import com.fennolin.app.R;

public final class HeartbeatView extends ImageView {
    /**
     * Rows are tempo buckets (below 75, below 100, below 125, otherwise); columns are the three
     * frames of a beat.
     */
    public static final int[][] FRAME_DRAWABLES = new int[][]{
            {R.drawable.hb_t0_p0, R.drawable.hb_t0_p3, R.drawable.hb_t0_p4},
            {R.drawable.hb_t1_p0, R.drawable.hb_t1_p3, R.drawable.hb_t1_p4},
            {R.drawable.hb_t2_p0, R.drawable.hb_t2_p3, R.drawable.hb_t2_p4},
            {R.drawable.hb_t3_p0, R.drawable.hb_t3_p3, R.drawable.hb_t3_p4}
    };
    public final Drawable[][] frameCache = new Drawable[4][3];
    public int bpm;
    /**
     * Uptime in ms of the next planned beat; 0 means no anchor, so the next schedule starts from
     * the current time.
     */
    public long nextBeatTime;
    public boolean attached;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final TaggedRunnable2 beatTicker = new TaggedRunnable2(this, (byte) 4);

    public HeartbeatView(MainActivity context) {
        super(context);
        this.setScaleType(ScaleType.FIT_CENTER);
        // Screen readers skip this view.
        this.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);

        this.showFrame(0, 0);
    }

    public void setBpm(Integer value) {
        // A null value counts as 0, which stops the animation.
        int i = value != null ? value.intValue() : 0;

        int i2 = bpm;
        if (i != i2) {
            boolean wasBeating = i2 > 0;
            bpm = i;
            if (i <= 0) {
                handler.removeCallbacksAndMessages(null);
                showFrame(0, 0);
                return;
            }

            // Scheduling starts only on a change from stopped to beating while attached; an
            // already running schedule is left as it is.
            if (!wasBeating && attached) {
                nextBeatTime = 0L;
                scheduleBeat();
            }
        }
    }

    public final void scheduleBeat() {
        // Clearing all callbacks first keeps a second call from starting a parallel beat chain.
        handler.removeCallbacksAndMessages((Object) null);
        int deviceBpm = bpm;
        if (deviceBpm <= 0 || !attached) return;
        else {
            // e.g. 80 bpm falls in bucket 1.
            int bucket = deviceBpm < 75 ? 0 : deviceBpm < 100 ? 1 : deviceBpm < 125 ? 2 : 3;
            // The beat period is clamped to 300–2000 ms (30–200 bpm); 80 bpm gives 750 ms.
            long period = Math.round(Math.max(300.0, Math.min(2000.0, 60000.0 / deviceBpm)));
            long now = SystemClock.uptimeMillis();
            // If called within half a period of the planned beat, the planned time is used, so
            // beats do not drift; with a period of 750, now=1300 and next=1000, the gap of 300 is
            // below 375, so 1000 is used.
            if (nextBeatTime != 0L && Math.abs(now - nextBeatTime) < period / 2) now = nextBeatTime;

            double interval = Math.max(300.0, Math.min(2000.0, 60000.0 / bpm));
            long s1 = Math.max(45L, Math.round(interval * 0.14));
            // For 750 ms, s1 = max(45, 105) = 105 and s2 = max(150, 225) = 225; s2 always comes at
            // least 45 ms after s1.
            long s2 = Math.max(45L + s1, Math.round(interval * 0.3));
            long[] offsets = new long[]{0L, s1, s2};

            showFrame(bucket, 1);
            handler.postAtTime(new BeatTask(this, bucket, (byte) 0), now + offsets[1]);
            handler.postAtTime(new BeatTask(this, bucket, (byte) 1), now + offsets[2]);
            nextBeatTime = now + period;
            handler.postAtTime(beatTicker, nextBeatTime);
        }
    }

    public final void showFrame(int row, int col) {
        // Each drawable is fetched once and then reused from frameCache.
        Drawable cached = frameCache[row][col];
        if (cached == null) {
            Drawable fetched = getContext().getDrawable(FRAME_DRAWABLES[row][col]);
            frameCache[row][col] = fetched;
            setImageDrawable(fetched);
        } else setImageDrawable(cached);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        // Resetting the anchor stops a stale pre-detach beat time from snapping the new schedule.
        nextBeatTime = 0L;
        if (bpm > 0) scheduleBeat();
    }

    @Override
    public final void onDetachedFromWindow() {
        attached = false;
        handler.removeCallbacksAndMessages((Object) null);
        super.onDetachedFromWindow();
    }
}
