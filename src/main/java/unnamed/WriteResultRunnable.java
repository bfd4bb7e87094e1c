/*
 * Changes only the activity's state, namely screenState, errorMessage and reader mode, then calls
 * buildScreen once so the screen reflects the result.
 */
package unnamed;

import com.fennolin.app.NfcProgramTagActivity;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * On the main thread after a tag write: a verified write (code 1) saves the Tap Action and shows
 * success; any other code shows its message. The reader is free for the next tag either way.
 */
public final class WriteResultRunnable implements Runnable {
    public final NfcProgramTagActivity activity;
    public final WriteResult result;
    public final byte kind;

    public WriteResultRunnable(NfcProgramTagActivity activity, WriteResult result, byte kind) {
        this.activity = activity;
        this.result = result;
        this.kind = kind;
    }

    /**
     * run clears readInFlight before the early return, so a result that arrives after the screen
     * has changed still frees the reader for the next tag.
     */
    @Override
    public void run() {
        ((AtomicBoolean) activity.readInFlight.value).set(false);
        // Results for any screen state other than 2, or for a closing activity, are dropped
        // without a rebuild.
        if (activity.screenState != 2 || activity.isFinishing()) {
            return;
        }
        if (result.code == 1) {
            try {
                activity.saveAutomation();
                if (activity.nfcAdapter != null) {
                    // Reader mode is turned off only after the mapping is saved, so no further tag
                    // is read once the write has succeeded.
                    activity.nfcAdapter.disableReaderMode(activity);
                }
                activity.screenState = 4;
            } catch (RuntimeException e) {
                activity.errorMessage = "Couldn't save the mapping on this phone. Try again.";
                activity.screenState = 3;
            }
        } else {
            activity.errorMessage = result.message;
            activity.screenState = 3;
        }
        activity.buildScreen();
    }
}
