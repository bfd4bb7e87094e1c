/*
 * Once its dialog is shown, gives the dialog's positive button a DialogActionListener built from
 * the same dialog, panel, two inputs and activity held here.
 */
package unnamed;

import android.content.DialogInterface;
import android.net.Uri;
import android.widget.EditText;

import com.fennolin.app.MainActivity;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final MainActivity activity;
    public final AppDialog binding;
    public final EditText input1;
    public final EditText input2;
    public final IntervalTextUpdater panel;

    /**
     * Parameters arrive in a different order from the fields: panel second, the two inputs next,
     * the activity last.
     */
    public DialogShowListener(AppDialog appDialog, IntervalTextUpdater slidingPanel, EditText editText, EditText editText2, MainActivity mainActivity) {
        this.activity = mainActivity;
        this.binding = appDialog;
        this.input1 = editText;
        this.input2 = editText2;
        this.panel = slidingPanel;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        Uri tenantSettingsUri = MainActivity.CONTROLLER_URI;
        // A new DialogActionListener is made on every show and replaces any click listener set on
        // that button before.
        this.binding.controller.positiveButton.setOnClickListener(new DialogActionListener(this.binding, this.panel, this.input1, this.input2, this.activity));
    }
}
