/*
 * Reports a StatusResult on the main activity. run always shows the result's message as a toast.
 * Kinds 0 and 1 then reopen settings when the activity's screenState is 6, and any other kind
 * rebuilds the dashboard, but only when the result succeeded.
 */
package unnamed;

import android.net.Uri;

import com.fennolin.app.MainActivity;

public final class ActivityResultRunnable implements Runnable {
    // Selects what follows after the result message is shown.
    public final byte kind;
    public final MainActivity activity;
    public final StatusResult result;

    public ActivityResultRunnable(MainActivity mainActivity, StatusResult statusResult, byte b) {
        this.kind = b;
        this.activity = mainActivity;
        this.result = statusResult;
    }

    @Override
    public final void run() {
        int i = this.kind;
        StatusResult statusResult = this.result;
        MainActivity mainActivity = this.activity;
        // Kinds 0 and 1 take identical steps, and every byte value other than 0 and 1 falls to the
        // default branch, so only a success flag gates the dashboard rebuild.
        switch (i) {
            case 0:
                Uri uri = MainActivity.CONTROLLER_URI;
                mainActivity.showToast(statusResult.message);
                if (mainActivity.screenState == 6) {
                    mainActivity.showSettings();
                }
                break;
            case 1:
                Uri uri2 = MainActivity.CONTROLLER_URI;
                mainActivity.showToast(statusResult.message);
                if (mainActivity.screenState == 6) {
                    mainActivity.showSettings();
                }
                break;
            default:
                Uri uri3 = MainActivity.CONTROLLER_URI;
                mainActivity.showToast(statusResult.message);
                if (statusResult.success) {
                    mainActivity.buildDashboard();
                }
                break;
        }
    }
}
