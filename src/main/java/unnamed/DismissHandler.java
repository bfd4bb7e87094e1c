package unnamed;

import android.content.DialogInterface;
import android.net.Uri;

import com.fennolin.app.CoverStore;
import com.fennolin.app.MainActivity;
import com.fennolin.app.PhotoStore;

/**
 * One listener serves several dialogs. The mode picks the branch, and first and second hold that
 * branch's arguments, cast by mode. Modes 0 to 2 expect a MainActivity and a one-element boolean
 * array, and any other mode expects a TrackerIdentitySheet and a PhotoResultSource.
 */
public final class DismissHandler implements DialogInterface.OnDismissListener {
    public final byte mode;
    public final Object first;
    public final Object second;

    public DismissHandler(Object first, Object second, byte mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        byte m = mode;

        Object f = 
        first;

        Object s = second;

        switch (m) {
            case 0:
            MainActivity a1 = (MainActivity) f;
            boolean[] confirm = (boolean[]) s;
            Uri uri1 = MainActivity.CONTROLLER_URI;
            // The photo is kept only if the dialog was confirmed
            if (!confirm[0]) {
                PhotoStore.delete(a1, a1.pendingNote2);
            }

            // The note is cleared whether or not the dialog was confirmed.
            a1.pendingNote2 = "";
            a1.goalChartModel = null;
            
            break;
        case 1:
            MainActivity a2 = (MainActivity) f;
            boolean[] confirm2 = (boolean[]) s;
            Uri uri2 = MainActivity.CONTROLLER_URI;
            if (!confirm2[0]) {
                // On cancel, both the photo and the cover stored under the draft name are removed.
                PhotoStore.delete(a2, a2.draftName);
                CoverStore.delete(a2, a2.draftName);
            }

            if (!confirm2[0]) {
                a2.activeTimer = null;
            }

            activeTimer i2 = a2.notifyDataChangedTask;
            // The timer fields are cleared only if the task exists and verifyResult() returns
            // true.
            if (i2 != null && i2.verifyResult()) {
                a2.notifyDataChangedTask = null;
                a2.tagCloudAnimator = null;
                a2.timerTask = null;
            }

            a2.inventoryAdapter = null;
            break;
        case 2:
            MainActivity a3 = (MainActivity) f;
            boolean[] confirm3 = (boolean[]) s;
            Uri uri3 = MainActivity.CONTROLLER_URI;
            // The dashboard is rebuilt only on cancel, and only while lifecycleState is 1.
            if (!confirm3[0] && a3.lifecycleState == 1) {
                a3.buildDashboard();
            }

            break;
        default:
            TrackerIdentitySheet i =
             (TrackerIdentitySheet) f;
            PhotoResultSource state = 
            (PhotoResultSource) s;
            // Close the identity sheet only once, and clear the activity's references if they still point to this sheet
            if (!i.isDirty) {
                i.isDirty = true;
                MainActivity a = (MainActivity) state.ref;
                // This is an identity comparison, so a newer sheet in dialogController is left untouched.
                if (a.dialogController == ((TrackerIdentitySheet[]) state.delegate)[0]) {
                    a.currentEventId++;
                    a.dialogController = null;
                    a.editorDialog = null;
                    a.refreshTask = null;
                }
            }

        }
    }
}
