/*
 * Runs a two-step dialog for choosing the live heart rate window from five preset second counts.
 * The picker step checks the preset that matches windows[0], then opens a single-choice list whose
 * listener shares the same three arrays, so the choice written into windows[0] is visible to
 * anyone holding that array. The choice is saved with flags[0] and flags[1], a toast is shown, and
 * settings are redrawn when screenState is 6.
 */
package unnamed;

import android.content.DialogInterface;
import android.net.Uri;

import com.fennolin.app.MainActivity;

/**
 * Dialog click listener for the live heart rate window. Mode 0 opens the window
 * picker; mode 1 applies the picked window.
 */
public final class HeartRateWindowListener implements DialogInterface.OnClickListener {

    public final byte mode;
    public final MainActivity activity;
    public final int[] values;
    public final long[] windows;
    public final boolean[] flags;

    public HeartRateWindowListener(MainActivity activity, int[] values, long[] windows, boolean[] flags) {
        this.mode = 0;
        this.activity = activity;
        this.values = values;
        this.windows = windows;
        this.flags = flags;
    }

    /**
     * The parameter order, long[] before int[], is what separates this apply-mode constructor from
     * the picker one.
     */
    public HeartRateWindowListener(MainActivity activity, long[] windows, int[] values, boolean[] flags) {
        this.mode = 1;
        this.activity = activity;
        this.windows = windows;
        this.values = values;
        this.flags = flags;
    }

    @Override
    public final void onClick(DialogInterface d, int which) {
        switch (mode) {
            case 0: {
                Uri uri = MainActivity.CONTROLLER_URI;
                int checkedIndex = 0;
                // values must hold at least five entries in seconds, while windows[0] is in
                // milliseconds, so 30 matches 30000. If several presets match, the last one wins;
                // if none match, the first preset stays checked.
                for (int i = 0; i < 5; i++) {
                    if (values[i] * 1000L == windows[0]) {
                        checkedIndex = i;
                    }
                }
                CharSequence[] seconds = new CharSequence[5];
                for (int i = 0; i < 5; i++) {
                    seconds[i] = values[i] + " seconds";
                }
                AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                ((DialogParams) builder.target).title = "Ignore readings older than";
                builder.setSingleChoice(seconds, checkedIndex,
                        new HeartRateWindowListener(activity, windows, values, flags));
                builder.show();
                return;
            }
            default: {
                Uri uri = MainActivity.CONTROLLER_URI;
                // which is the tapped row's index into values: a row holding 30 stores 30000.
                windows[0] = values[which] * 1000L;
                d.dismiss();
                BpmSettings.save(activity, flags[0], flags[1], windows[0]);
                activity.showToast("Live heart rate: " + values[which] + "s window");
                if (activity.screenState == 6) {
                    activity.showSettings();
                }
                return;
            }
        }
    }

}
