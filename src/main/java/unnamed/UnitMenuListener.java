/*
 * Reacts to a choice in the unit popup menu by updating the unit button text and shared
 * one-element arrays holding the selected unit and the optional custom input. Choosing Custom…
 * clears the unit and adds a labeled, focused text field limited to 24 characters. Any other title
 * becomes the unit itself, with No unit stored as empty.
 */
package unnamed;

import android.net.Uri;
import android.text.InputFilter;
import android.text.InputType;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import com.fennolin.app.MainActivity;

public final class UnitMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final MainActivity activity;
    public final LinearLayout container;
    public final StyledButton label;
    public final EditText[] inputs;
    public final String[] units;

    public UnitMenuListener(MainActivity activity, LinearLayout container, EditText[] customUnitInput, String[] selectedUnit, StyledButton unitButton) {
        this.activity = activity;
        this.container = container;
        this.inputs = customUnitInput;
        this.units = selectedUnit;
        this.label = unitButton;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        Uri uri = MainActivity.CONTROLLER_URI;
        String title = item.getTitle().toString();
        EditText[] customUnitInput = this.inputs;
        LinearLayout container = this.container;
        // Clearing first removes any earlier custom field, and the input slot stays null unless
        // Custom… is chosen again.
        container.removeAllViews();
        customUnitInput[0] = null;
        if ("Custom…".equals(title)) {
            this.units[0] = "";
            this.label.setText("Custom  ▾");
            EditText customUnitInput2 = this.activity.createInputField(InputType.TYPE_CLASS_TEXT, "Custom unit");
            customUnitInput2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(24)});
            customUnitInput2.setContentDescription("Custom unit, 24 characters maximum");
            customUnitInput[0] = customUnitInput2;
            this.activity.addLabeledField(container, "CUSTOM UNIT", customUnitInput2, 12);
            customUnitInput2.requestFocus();
        } else {
            String unit = "No unit".equals(title) ? "" : title;
            this.units[0] = unit;
            this.label.setText(MainActivity.dropdownLabel(unit));
        }
        // Returning true marks the click as handled.
        return true;
    }
}
