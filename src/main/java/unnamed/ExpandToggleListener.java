/*
 * Toggles a collapsible section: each click switches the layout between visible and gone, and
 * shows "+" when collapsed or a minus sign when expanded.
 */
package unnamed;

import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennolin.app.MainActivity;

public final class ExpandToggleListener implements View.OnClickListener {
    public final byte mode;
    public final LinearLayout layout;
    public final TextView label;

    public ExpandToggleListener(LinearLayout layout, TextView label, byte mode) {
        this.mode = mode;
        this.layout = layout;
        this.label = label;
    }

    @Override
    public final void onClick(View view) {
        TextView labelView = label;
        View layoutView = layout;
        // Both branches do the same thing, so mode does not change the outcome.
        switch (this.mode) {
            case 0: {
                Uri controllerUri = MainActivity.CONTROLLER_URI;
                // INVISIBLE also counts as not visible, so an invisible layout is shown on the
                // next click.
                boolean wasVisible = layoutView.getVisibility() == View.VISIBLE;
                layoutView.setVisibility(wasVisible ? View.GONE : View.VISIBLE);
                labelView.setText(wasVisible ? "+" : "\u2212");
                return;
            }
            default: {
                Uri controllerUri = MainActivity.CONTROLLER_URI;
                boolean wasVisible = layoutView.getVisibility() == View.VISIBLE;
                layoutView.setVisibility(wasVisible ? View.GONE : View.VISIBLE);
                labelView.setText(wasVisible ? "+" : "\u2212");
                return;
            }
        }
    }
}
