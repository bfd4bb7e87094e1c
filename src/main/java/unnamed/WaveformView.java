/*
 * Custom view that draws the most recent samples of a 240-slot ring buffer as a trace over a grid.
 * reset and the setters change counters and flags under the same lock that onDraw holds while
 * reading them. While acquiring, or with fewer than two samples, it shows a looping vertical scan
 * cursor. Otherwise it centers the trace on the mean and scales it by a range that eases toward
 * the spread of the data.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.SystemClock;
import android.view.View;

import com.fennolin.app.VitalMeasurementActivity;

public final class WaveformView extends View {
    private static final int MAX_SAMPLES = 240;
    private static final long SCAN_DURATION_MS = 1800L;
    private static final long ACQUIRING_REDRAW_MS = 33L;
    private static final double MIN_VISIBLE_RANGE = 0.00015;

    /**
     * Ring buffer: writeIndex is the next slot to fill, so the newest sample sits just before it.
     */
    public final double[] samples = new double[MAX_SAMPLES];
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint midlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path linePath = new Path();
    public final Path fillPath = new Path();

    public int writeIndex;
    public int sampleCount;
    public int visibleCapacity = MAX_SAMPLES;
    public long lastUpdateTime;
    /**
     * Current vertical half-range in signal units, moved a little toward its target on every trace
     * frame.
     */
    public double smoothedRange = MIN_VISIBLE_RANGE;
    public boolean acquiring = true;

    public WaveformView(VitalMeasurementActivity activity) {
        super(activity, null);
        int uiMode = getResources().getConfiguration().uiMode;
        boolean darkMode = (uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
        int color = Color.parseColor(darkMode ? "" : "");
        linePaint.setColor(color);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dpToPx(2f));
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        fillPaint.setColor(color);
        fillPaint.setAlpha(darkMode ? 30 : 22);
        fillPaint.setStyle(Paint.Style.FILL);
        midlinePaint.setColor(color);
        midlinePaint.setAlpha(darkMode ? 48 : 36);
        midlinePaint.setStrokeWidth(dpToPx(1f));
        dotPaint.setColor(color);
        dotPaint.setStyle(Paint.Style.FILL);
        gridPaint.setColor(color);
        gridPaint.setAlpha(darkMode ? 24 : 20);
        gridPaint.setStrokeWidth(dpToPx(0.7f));
        cursorPaint.setColor(color);
        cursorPaint.setAlpha(darkMode ? 115 : 95);
        cursorPaint.setStrokeWidth(dpToPx(1.5f));
    }

    /** Wipes the trace and returns to the flat "waiting for signal" cursor. */
    public final synchronized void reset() {
        writeIndex = 0;
        sampleCount = 0;
        lastUpdateTime = 0L;
        smoothedRange = MIN_VISIBLE_RANGE;
        acquiring = true;
        postInvalidateOnAnimation();
    }

    public final float dpToPx(float value) {
        // Converts density-independent pixels to pixels: 12 at density 2.0 gives 24.
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (this) {
            float left = dpToPx(12f);
            float right = getWidth() - dpToPx(12f);
            float top = dpToPx(28f);
            float bottom = getHeight() - dpToPx(10f);
            if (right <= left || bottom <= top) return;

            // Nine vertical and five horizontal grid lines are drawn, because both loops include
            // their end values.
            for (int index = 0; index <= 8; index++) {
                float x = left + (right - left) * index / 8f;
                canvas.drawLine(x, top, x, bottom, gridPaint);
            }
            for (int index = 0; index <= 4; index++) {
                float y = top + (bottom - top) * index / 4f;
                canvas.drawLine(left, y, right, y, gridPaint);
            }
            float centerY = (top + bottom) / 2f;
            canvas.drawLine(left, centerY, right, centerY, midlinePaint);

            int visibleSamples = Math.min(sampleCount, visibleCapacity);
            if (acquiring || visibleSamples < 2) {
                // While acquiring, or with too few samples, show a looping scan cursor instead of a trace.
                boolean animate = ValueAnimator.areAnimatorsEnabled();
                // The cursor crosses the plot once every 1.8 s, redrawn about 30 times a second;
                // with animators disabled it stays parked at the center and no further redraw is
                // scheduled.
                float progress = animate
                        ? (SystemClock.uptimeMillis() % SCAN_DURATION_MS)
                        / (float) SCAN_DURATION_MS
                        : 0.5f;
                float cursorX = left + (right - left) * progress;
                canvas.drawLine(cursorX, top, cursorX, bottom, cursorPaint);
                if (animate) postInvalidateDelayed(ACQUIRING_REDRAW_MS);
                return;
            }

            double sum = 0.0;
            double sumOfSquares = 0.0;
            for (int index = 0; index < visibleSamples; index++) {
                // Adding MAX_SAMPLES keeps the index non-negative: with writeIndex 5 and 10
                // visible samples, index 0 reads slot 235 and index 9 reads slot 4.
                int sourceIndex = (writeIndex - visibleSamples + index + MAX_SAMPLES) % MAX_SAMPLES;
                double value = samples[sourceIndex];
                sum += value;
                sumOfSquares += value * value;
            }
            double mean = sum / visibleSamples;
            // Population variance from the two sums, clamped at zero against rounding.
            double standardDeviation = Math.sqrt(Math.max(0.0, sumOfSquares / visibleSamples - mean * mean));
            double targetRange = Math.max(MIN_VISIBLE_RANGE, standardDeviation * 2.2);
            double padded = Math.max(MIN_VISIBLE_RANGE, targetRange * 1.3);
            // The range rises quickly (16% of the gap per frame) and falls slowly (2.5%): from
            // 0.001 toward 0.002 it reaches 0.00116 after one frame.
            double speed = padded > smoothedRange ? 0.16 : 0.025;
            smoothedRange += (padded - smoothedRange) * speed;
            // A deviation equal to smoothedRange lands 42% of the plot height from the center
            // line; points past the plot edges are clamped.
            float scale = (float) ((bottom - top) * 0.42 / Math.max(MIN_VISIBLE_RANGE, smoothedRange));
            linePath.reset();
            float lastX = left;
            float lastY = centerY;
            for (int index = 0; index < visibleSamples; index++) {
                int sourceIndex = (writeIndex - visibleSamples + index + MAX_SAMPLES) % MAX_SAMPLES;
                // X spacing follows visibleCapacity rather than the sample count, so a partly
                // filled window grows from the left and a full one spans the whole width.
                lastX = left + (right - left) * index / (visibleCapacity - 1.0f);
                lastY = Math.max(top, Math.min(bottom, centerY - (float) (scale * (samples[sourceIndex] - mean))));
                if (index == 0) linePath.moveTo(lastX, lastY);
                else linePath.lineTo(lastX, lastY);
            }
            // The fill closes the trace back along the center line; the line and a dot at the
            // newest sample are then drawn over it.
            fillPath.set(linePath);
            fillPath.lineTo(lastX, centerY);
            fillPath.lineTo(left, centerY);
            fillPath.close();
            canvas.drawPath(fillPath, fillPaint);
            canvas.drawPath(linePath, linePaint);
            canvas.drawCircle(lastX, lastY, dpToPx(2.7f), dotPaint);
        }
    }

    public synchronized void setAcquiring(boolean value) {
        // An unchanged value returns early without scheduling a redraw.
        if (acquiring == value) return;
        acquiring = value;
        postInvalidateOnAnimation();
    }

    public synchronized void setVisibleSampleCapacity(int capacity) {
        // Clamped to 2..240; the floor of 2 keeps the divisor visibleCapacity - 1 in onDraw at 1
        // or more.
        visibleCapacity = Math.max(2, Math.min(MAX_SAMPLES, capacity));
        postInvalidateOnAnimation();
    }
}
