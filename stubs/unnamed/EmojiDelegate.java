// Stand-in for AndroidX EmojiTextViewHelper's helper: only the members this project calls.
package unnamed;

import android.text.InputFilter;

/** With no emoji font loaded there is no emoji filter to add; filters pass through as they are. */
public class EmojiDelegate {
    public boolean enabled = true;

    public InputFilter[] filterInputs(InputFilter[] filters) {
        return filters;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void updateEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
