/*
 * Holds the arguments for one of two MainActivity screens and opens that screen when clicked. The
 * constructor used fixes the mode, and onClick reads the mode to choose which screen to open with
 * the stored values.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import com.fennolin.app.MainActivity;

public final class ActivityClickListener implements View.OnClickListener {
    /**
     * This is 0 when built by the (long, String, String, long) constructor and 1 when built by the
     * (long, long, String, String) one; onClick sends anything other than 0 to its default branch.
     */
    public final byte mode;
    public final MainActivity activity;
    public final long firstTime;
    public final long secondTime;
    public final String mailbox;
    public final String messageId;

    public ActivityClickListener(MainActivity mainActivity, long j, String str, String str2, long j2) {
        this.mode = 0;
        this.activity = mainActivity;
        this.firstTime = j;
        this.mailbox = str;
        this.messageId = str2;
        this.secondTime = j2;
    }

    public ActivityClickListener(MainActivity mainActivity, long j, long j2, String str, String str2) {
        this.mode = 1;
        this.activity = mainActivity;
        this.firstTime = j;
        this.secondTime = j2;
        this.mailbox = str;
        this.messageId = str2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Uri uri = MainActivity.CONTROLLER_URI;
                MainActivity mainActivity = this.activity;
                // The click goes to onViewClick first, and only then does the day screen open with
                // both times and both strings.
                mainActivity.onViewClick(view);
                mainActivity.showDayScreen(this.firstTime, this.mailbox, this.messageId, this.secondTime);
                return;
            default:
                Uri uri2 = MainActivity.CONTROLLER_URI;
                // The check-in editor gets both times first, then the two strings, then the fixed
                // "AFTER" label.
                this.activity.showCheckInEditor(this.firstTime, this.secondTime, this.mailbox, this.messageId, "AFTER");
                return;
        }
    }
}
