/*
 * Mirrors each text change into a TextView, showing a placeholder when the text is blank. When the
 * activity's open editor request belongs to this watcher, it also renames that request and the
 * tracker sheet.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.fennolin.app.MainActivity;

public final class TextSyncWatcher implements TextWatcher {
    public final TextView textView;
    public final MainActivity activity;
    public final long delayMs;
    public final String placeholder;

    public TextSyncWatcher(MainActivity mainActivity, TextView textView, String placeholder, long delayMs) {
        this.textView = textView;
        this.placeholder = placeholder;
        this.delayMs = delayMs;
        this.activity = mainActivity;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        TextView textView = this.textView;
        textView.setText(MainActivity.isBlank(charSequence.toString()) ? this.placeholder : charSequence.toString());
        MainActivity mainActivity2 = this.activity;
        CoverRequest coverRequest = mainActivity2.editorDialog;
        // Only a request whose delayMs equals this watcher's is relabelled; with no request, only
        // the mirror happens.
        if (coverRequest == null || coverRequest.delayMs != this.delayMs) {
            return;
        }
        // The result of withLabel replaces the field. The sheet gets the raw text even when it is
        // blank, while the view shows the placeholder.
        mainActivity2.editorDialog = coverRequest.withLabel(charSequence.toString());
        TrackerIdentitySheet sheet = mainActivity2.dialogController;
        if (sheet != null) {
            sheet.setTrackerName(charSequence.toString());
        }
    }
}
