/*
 * Reads the default display's supported modes and turns a RefreshRateMode into a preferred refresh
 * rate set on the window. start is a separate entry point that only redraws widgets.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the display refresh rate for a mode and applies it to the activity's window.
 */
public final class RefreshRateHelper {
    /** Widgets were placed or the device started: have them drawn now. */
    public static void start(Context context) {
        WidgetUpdater.update(context);
    }

    private static float[] rates(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        // With no display there are no rates, so resultFor then requests 0.
        if (display == null) {
            return new float[0];
        }
        Display.Mode current = display.getMode();
        ArrayList<Float> list = new ArrayList<>();
        for (Display.Mode mode : display.getSupportedModes()) {
            // Only modes at the current resolution count, so a rate change never asks for a
            // different resolution.
            if (mode.getPhysicalWidth() == current.getPhysicalWidth() && mode.getPhysicalHeight() == current.getPhysicalHeight()) {
                list.add(mode.getRefreshRate());
            }
        }
        float[] result = new float[list.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = list.get(i);
        }
        return result;
    }

    /** Battery and standard always; MAX only when the display goes above 60 Hz. */
    public static List<RefreshRateMode> supportedModes(Activity activity) {
        ArrayList<RefreshRateMode> modes = new ArrayList<>();
        modes.add(RefreshRateMode.BATTERY);
        modes.add(RefreshRateMode.STANDARD);
        for (float rate : rates(activity)) {
            // Using 61 rather than 60 keeps a mode reported slightly above 60 Hz from offering
            // MAX.
            if (rate > 61f) {
                modes.add(RefreshRateMode.MAX);
                break;
            }
        }
        return modes;
    }

    public static RefreshRateResult resultFor(Activity activity, RefreshRateMode mode) {
        float chosen = 0f;
        for (float rate : rates(activity)) {
            // MAX keeps the highest rate, BATTERY the lowest and STANDARD the one closest to 60,
            // so with rates 60, 90 and 120 they pick 120, 60 and 60. STANDARD starts from 0, so a
            // rate of 120 Hz or more never replaces it.
            if (mode == RefreshRateMode.MAX ? rate > chosen
                    : mode == RefreshRateMode.BATTERY ? (chosen == 0f || rate < chosen)
                    : Math.abs(rate - 60f) < Math.abs(chosen - 60f)) {
                chosen = rate;
            }
        }
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        // The rate is written into the window attributes, which must be set again for the change
        // to take effect.
        attributes.preferredRefreshRate = chosen;
        activity.getWindow().setAttributes(attributes);
        return new RefreshRateResult(mode, chosen);
    }
}
