/*
 * Switches on a mode byte fixed at construction, updates the activity's screen fields and then
 * rebuilds the screen.
 */
package unnamed;

import android.view.View;

import com.fennolin.app.NfcProgramTagActivity;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Buttons of the tag programming steps: 0 try the write again, 1 change the action, 2 done,
 * 3 program another tag, 4 stop waiting for a tag.
 */
public final class ScreenActionListener implements View.OnClickListener {
    public final NfcProgramTagActivity activity;
    public final byte mode;

    public ScreenActionListener(NfcProgramTagActivity activity, byte mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                // Retry clears the error and the in-flight flag before it re-enables reader mode,
                // so the next tag is read again.
                activity.errorMessage = "";
                activity.screenState = 2;
                ((AtomicBoolean) activity.readInFlight.value).set(false);
                activity.enableReaderMode();
                break;
            case 2:
                activity.finish();
                // Returning here skips buildScreen, since the activity is finishing.
                return;
            case 3:
                // Clearing the token and both ids makes the next tag start from the first step.
                activity.tagToken = "";
                activity.replaceAutomationId = null;
                activity.adoptToken = null;
                activity.screenState = 0;
                break;
            default:
                // Modes 1 and 4 share this branch: reader mode is turned off only when an adapter
                // exists, and the screen then goes to state 1.
                if (activity.nfcAdapter != null) {
                    activity.nfcAdapter.disableReaderMode(activity);
                }
                activity.screenState = 1;
        }
        activity.buildScreen();
    }
}
