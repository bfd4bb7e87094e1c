/*
 * A plain view whose public fields the activity sets before it invalidates the view to redraw.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Overlay over the vital-measurement preview. The activity hands it each face frame and
 * respiration status and invalidates it.
 */
public final class OverlayView extends View {
    /**
     * Both start null until the activity assigns the first frame and status.
     */
    public FaceFrame frame;
    public RespirationStatus status;
    // Replaced only by a positive scale, so it starts at 1.
    public float scale = 1.0f;

    public OverlayView(Context context) {
        super(context);
    }
}
