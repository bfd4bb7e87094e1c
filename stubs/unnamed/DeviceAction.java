// Stand-in for Material's bottom-sheet dialog: only the members this project calls.
package unnamed;

import android.app.Dialog;
import android.content.Context;

/** A dialog shown as a sheet; showing, content and dismissal are the platform dialog's own. */
public class DeviceAction extends Dialog implements DialogHandle {
    public DeviceAction(Context context) {
        super(context);
    }
}
