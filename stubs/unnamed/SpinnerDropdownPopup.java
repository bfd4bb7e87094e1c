// Stand-in for AppCompat's AppCompatSpinner.DialogPopup: only the members this project calls.
package unnamed;

import android.app.AlertDialog;
import android.widget.ListAdapter;
import android.widget.Spinner;

/** A spinner's choices shown as a dialog. */
public class SpinnerDropdownPopup {
    public final Spinner spinner;
    public ListAdapter adapter;
    public AlertDialog popup;

    public SpinnerDropdownPopup(Spinner spinner) {
        this.spinner = spinner;
    }

    public boolean isShowing() {
        return popup != null && popup.isShowing();
    }

    /** Shows the choices with the spinner's selection checked. */
    public void updateLayout(int textDirection, int textAlignment) {
        if (adapter == null) return;
        popup = new AlertDialog.Builder(spinner.getContext())
                .setSingleChoiceItems(adapter, spinner.getSelectedItemPosition(), (dialog, which) -> {
                    // Only sets the selection; AppCompat's popup also calls performItemClick when
                    // the spinner has an item-click listener.
                    spinner.setSelection(which);
                    dismiss();
                })
                .create();
        popup.show();
        popup.getListView().setTextDirection(textDirection);
        popup.getListView().setTextAlignment(textAlignment);
    }

    public void dismiss() {
        if (popup != null) {
            popup.dismiss();
            popup = null;
        }
    }
}
