/*
 * Receives detection results for one camera frame and picks the largest box. It turns that box's
 * pixel bounds into 0..1 fractions of the frame size and blends them into the activity's
 * smoothedRegion. Results are ignored unless the activity confirms the timestamp is its latest
 * request, so a stale frame cannot overwrite newer state. The first accepted result is stored as
 * it is. Each later result moves the stored edges 35% of the way toward the new ones.
 */
package unnamed;

import android.graphics.Rect;
import android.os.SystemClock;

import com.fennolin.app.VitalMeasurementActivity;

import java.util.List;

public final class MeasurementCallback implements ResultCallback {
    public final VitalMeasurementActivity activity;
    /**
     * Request time used to match this result to the activity's latest request.
     */
    public final long timestamp;
    /**
     * Frame size in pixels, used as the divisor for normalization. A zero size yields infinite or
     * NaN fractions under float division.
     */
    public final int width;
    public final int height;

    public MeasurementCallback(VitalMeasurementActivity activity, long timestamp, int width, int height) {
        this.activity = activity;
        this.timestamp = timestamp;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void onResult(Object result) {
        VitalMeasurementActivity act = this.activity;
        long timestamp = this.timestamp;
        int width = this.width;
        int height = this.height;

        List<DetectedBox> boxes = (List<DetectedBox>) result;

        int[][] constants = VitalMeasurementActivity.STATE_SETS;

        boolean isReadyForMeasurement = act.isLatestRequest(timestamp);

        // A stale result or an empty list leaves smoothedRegion untouched.
        if (isReadyForMeasurement && !boxes.isEmpty()) {
            DetectedBox bestBox = boxes.get(0);

            // Only a strictly larger area replaces the current best, so ties keep the earlier box.
            // Example: areas 100, 400, 400 select the second box.
            for (DetectedBox currentBox : boxes) {
                int currentArea = currentBox.bounds.width() * currentBox.bounds.height();
                int bestArea = bestBox.bounds.width() * bestBox.bounds.height();

                if (currentArea > bestArea) {
                    bestBox = currentBox;
                }
            }

            Rect bounds = bestBox.bounds;

            // Example: left 160 in a 640-pixel-wide frame gives 0.25.
            float normalizedLeft = bounds.left / (float) width;
            float normalizedTop = bounds.top / (float) height;
            float normalizedRight = bounds.right / (float) width;
            float normalizedBottom = bounds.bottom / (float) height;

            // Uses elapsed time since boot, which wall-clock changes do not affect.
            long currentTimeMillis = SystemClock.elapsedRealtime();

            ShadowBounds newNormalizedRegion = ShadowBounds.fromBounds(normalizedLeft, normalizedTop, normalizedRight, normalizedBottom, currentTimeMillis);

            ShadowBounds existingSmoothedRegion = act.smoothedRegion;
            ShadowBounds finalRegion;

            if (existingSmoothedRegion != null) {
                // To smooth the motion, we apply interpolation (damping)
                // between the existing (smoothedRegion) and the new region.
                float dampingFactor = 0.35f; // Clamped to the range 0..1 below.

                // Each edge moves by alpha times its gap. Example: an old left of 0.2 and a new
                // left of 0.4 give 0.2 + 0.2 × 0.35 = 0.27.
                float alpha = Math.max(0f, Math.min(1f, dampingFactor));

                float smoothedLeft  = existingSmoothedRegion.minX + (newNormalizedRegion.minX - existingSmoothedRegion.minX) * alpha;
                float smoothedTop   = existingSmoothedRegion.minY + (newNormalizedRegion.minY - existingSmoothedRegion.minY) * alpha;
                float smoothedRight = existingSmoothedRegion.maxX + (newNormalizedRegion.maxX - existingSmoothedRegion.maxX) * alpha;
                float smoothedBottom= existingSmoothedRegion.maxY + (newNormalizedRegion.maxY - existingSmoothedRegion.maxY) * alpha;

                // Keeps the new sample's timestamp, so the stored region reflects the time of its
                // latest update.
                finalRegion = ShadowBounds.fromBounds(smoothedLeft, smoothedTop, smoothedRight, smoothedBottom, newNormalizedRegion.timestamp);
            } else {
                finalRegion = newNormalizedRegion;
            }

            act.smoothedRegion = finalRegion;
        }
    }
}
