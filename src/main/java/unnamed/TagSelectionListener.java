/*
 * Handles the confirm button of a tag picker dialog. It joins the chosen tags into one summary
 * string and writes it to the summary field, then animates the activity's root frame and runs the
 * callback. Checked preset names come first in array order, followed by the trimmed custom tag
 * when it is not blank.
 */
package unnamed;

import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.EditText;

import com.fennolin.app.MainActivity;

import java.util.ArrayList;
import java.util.List;

public final class TagSelectionListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final TextUpdateRunnable callback;
    public final EditText customTag;
    public final boolean[] checked;
    public final String[] tagNames;
    public final EditText summaryField;

    public TagSelectionListener(MainActivity activity, String[] tagNames, boolean[] checked, EditText customTag, EditText summaryField, TextUpdateRunnable callback) {
        this.activity = activity;
        this.tagNames = tagNames;
        this.checked = checked;
        this.customTag = customTag;
        this.summaryField = summaryField;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Uri uri = MainActivity.CONTROLLER_URI;
        String[] tagNames = this.tagNames;
        boolean[] checked = this.checked;
        List<String> selected = new ArrayList<>();
        // Reads exactly six entries, so both arrays must hold at least six.
        for (int index = 0; index < 6; index++) {
            if (checked[index]) {
                selected.add(tagNames[index]);
            }
        }
        EditText customTag = this.customTag;
        if (!MainActivity.isBlank(customTag.getText().toString())) selected.add(customTag.getText().toString().trim());
        // E.g. Calm and Tired checked with custom tag "late" give "Calm · Tired · late".
        String joined = TextUtils.join(" · ", selected);
        this.summaryField.setText(joined);
        this.activity.applyEntranceAnimation(this.activity.rootFrame);
        callback.run();
    }
}
