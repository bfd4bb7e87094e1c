// Stand-in for AppCompat's AppCompatSpinner: only the members this project calls.
package unnamed;

import android.content.Context;
import android.widget.Spinner;

public class PopupSpinner extends Spinner {
    public final SpinnerDropdownPopup popup = new SpinnerDropdownPopup(this);

    public PopupSpinner(Context context) {
        super(context);
    }

    public SpinnerDropdownPopup getInternalPopup() {
        return popup;
    }
}
