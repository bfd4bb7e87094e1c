// Stand-in for Material's bottom-sheet dialog: only the members this project calls.
package unnamed;

import android.content.Context;

/** A dialog shown as a sheet (an AppCompat dialog); showing, content and dismissal are the platform dialog's own. */
public class DeviceAction extends ModalDialog {
    public DeviceAction(Context context) {
        super(context);
    }
}
