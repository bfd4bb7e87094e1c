package unnamed;

import com.fennolin.app.VitalMeasurementActivity;

/**
 * Analyses camera frames for one camera session of the vital measurement. Frames from an older
 * session are dropped.
 */
public final class FrameAnalyzer {
    public final VitalMeasurementActivity activity;
    public final long sessionId;

    public FrameAnalyzer(VitalMeasurementActivity activity, long sessionId) {
        this.activity = activity;
        this.sessionId = sessionId;
    }

    public final void process(ResultEvent event) {
        if (this.sessionId != this.activity.cameraSessionId) {
            return;
        }
        // No camera delivers frames on this host; the per-frame analysis is not rebuilt here.
        throw new UnsupportedOperationException("camera frame analysis");
    }
}
