// Stand-in for a Material sliding panel: only the members this project calls.
package unnamed;

import android.view.View;

public class SlidingPanel {
    public final View panelView;

    public SlidingPanel(View panelView) {
        this.panelView = panelView;
    }

    /** Moves the panel to offset along its slide axis. */
    public void slideTo(float offset, boolean expanding, int distance) {
        panelView.setTranslationX(offset);
    }
}
