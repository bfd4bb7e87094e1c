// Stand-in for AppCompat's dialog: only the members this project calls.
package unnamed;

import android.app.Dialog;
import android.content.Context;

/** A dialog; showing, content and dismissal are the platform dialog's own. */
public class ModalDialog extends Dialog implements DialogHandle {
    public ModalDialog(Context context) {
        super(context);
    }
}
