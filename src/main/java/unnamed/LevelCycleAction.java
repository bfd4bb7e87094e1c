/*
 * Builds and shows a single-choice dialog titled with the element's category, with its current
 * level already selected.
 */
package unnamed;

import android.app.AlertDialog;

import com.fennolin.app.AodCustomizeActivity;

/** Offers the five display levels of one Always-On Display element; the choice goes to ChoiceClickListener kind 1. */
public final class LevelCycleAction implements Runnable {
    public final AodCustomizeActivity activity;
    public final String category;
    public final int level;
    public final SelectionCallback callback;
    public final byte kind;

    public LevelCycleAction(AodCustomizeActivity activity, String category, int level, SelectionCallback callback, byte kind) {
        this.activity = activity;
        this.category = category;
        this.level = level;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        // level runs from 1 to 5 while the checked index runs from 0 to 4, hence level - 1: level
        // 3 checks Normal, and a level of 0 gives -1, which checks nothing. The parallel array
        // maps the picked index back, so tapping Large yields 4. Cancel only closes the dialog.
        new AlertDialog.Builder(activity).setTitle(category)
                .setSingleChoiceItems(new CharSequence[]{"Hidden", "Compact", "Normal", "Large", "Hero"}, level - 1,
                        new ChoiceClickListener(callback, new int[]{1, 2, 3, 4, 5}, (byte) 1))
                .setNegativeButton("Cancel", null).show();
    }
}
