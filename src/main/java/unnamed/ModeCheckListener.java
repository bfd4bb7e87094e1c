/*
 * Maps the radio button checked on the widget configuration screen to a WidgetMode, stores it on
 * the activity, and shows the pinned label only for SPECIFIC.
 */
package unnamed;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.fennolin.app.WidgetConfigActivity;

public final class ModeCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final WidgetConfigActivity activity;
    public final RadioButton modeSpecific;
    public final RadioButton modeActive;

    public ModeCheckListener(WidgetConfigActivity activity, RadioButton modeSpecific, RadioButton modeActive) {
        this.activity = activity;
        this.modeSpecific = modeSpecific;
        this.modeActive = modeActive;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        WidgetConfigActivity activity = this.activity;
        WidgetMode newMode;
        if (checkedId == modeSpecific.getId()) {
            newMode = WidgetMode.SPECIFIC;
        } else if (checkedId == modeActive.getId()) {
            newMode = WidgetMode.ACTIVE;
        } else {
            newMode = WidgetMode.PRIMARY;
        }
        activity.mode = newMode;
        // GONE rather than INVISIBLE, so the hidden label takes no layout space.
        activity.pinnedLabel.setVisibility(newMode == WidgetMode.SPECIFIC ? View.VISIBLE : View.GONE);
    }
}
