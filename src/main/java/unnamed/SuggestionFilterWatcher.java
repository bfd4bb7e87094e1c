/*
 * Shows up to three prefix-matching suggestions as buttons while the user types. Each text change
 * clears the button row, trims and lowercases the query, then adds a button for each list entry
 * starting with it until three are shown. Each button's click handler gets the target EditText and
 * its suggestion.
 */
package unnamed;

import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.fennolin.app.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public final class SuggestionFilterWatcher implements TextWatcher {
    /**
     * Field names don't describe contents: activity is the button row, layout the suggestion
     * strings, items the EditText given to each button's handler, daysJson the activity.
     */
    public final LinearLayout activity;
    public final ArrayList layout;
    public final EditText items;
    public final MainActivity daysJson;

    public SuggestionFilterWatcher(MainActivity daysJson, LinearLayout activity, ArrayList layout, EditText items) {
        this.activity = activity;
        this.layout = layout;
        this.items = items;
        this.daysJson = daysJson;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        int shown = 0;
        // Cleared before anything else, so an empty query leaves no buttons.
        this.activity.removeAllViews();
        String string = charSequence.toString().trim().toLowerCase(Locale.ROOT);
        if (string.isEmpty()) {
            return;
        }
        Iterator it = this.layout.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            // Uses the ROOT locale so matching doesn't depend on device language; e.g. query "ben"
            // matches "Bench".
            if (str.toLowerCase(Locale.ROOT).startsWith(string)) {
                Uri uri = MainActivity.CONTROLLER_URI;
                MainActivity mainActivity = this.daysJson;
                StyledButton button = mainActivity.createButton(str);
                button.setTextSize(13.0f);
                button.setOnClickListener(new ActionClickListener3(this.items, str, (byte) 9));
                // Width 0 with weight 1 splits the row evenly among the buttons.
                this.activity.addView(button, new LinearLayout.LayoutParams(0, mainActivity.dp(42), 1.0f));
                int next = shown + 1;
                // shown counts buttons added before this one, so returning at 2 stops after the
                // third; five matches give three buttons.
                if (shown == 2) {
                    return;
                } else {
                    shown = next;
                }
            }
        }
    }
}
