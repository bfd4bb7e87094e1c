/*
 * Handles a click on one of the identity sheet's buttons by switching on the action byte fixed at
 * construction. Picking an image, a photo or a new framing is forwarded to the sheet's host, with
 * the action itself as the request code. Removal saves the tracker with an empty source and the
 * default cover spec. Any other action opens a single-choice accent dialog, and the chosen row is
 * saved as the tracker's scaleMode.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.fennolin.app.CoverSpec;

/**
 * Buttons of the tracker identity sheet: 0 built-in icon, 1 custom PNG or image icon, 2 photo
 * cover, 3 adjust the framing, 4 remove the cover, 5 choose the accent.
 */
public final class CoverSheetClickListener implements View.OnClickListener {
    /**
     * A name's index is the accent number stored in the tracker's scaleMode, so reordering this
     * array changes which accent every saved tracker shows.
     */
    public static final String[] ACCENT_NAMES = {"Default teal", "Blue", "Teal", "Purple", "Green", "Orange", "Red", "Monochrome"};
    public final TrackerIdentitySheet sheet;
    public final byte action;

    public CoverSheetClickListener(TrackerIdentitySheet sheet, byte action) {
        this.sheet = sheet;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        CoverRequest tracker = sheet.tracker;
        switch (action) {
            case 0:
                Toast.makeText(sheet.context, "No built-in icons are installed", Toast.LENGTH_SHORT).show();
                return;
            case 1:
            case 2:
            case 3:
                // The result source's request codes are 1 (image file), 2 (photo) and 3 (framing).
                sheet.host.handleResult(action, tracker, sheet);
                return;
            case 4:
                sheet.saveTracker(tracker.withSource("", CoverSpec.DEFAULT));
                return;
            default: {
                AlertDialogBuilder builder = new AlertDialogBuilder(sheet.context);
                ((AlertParams) builder.target).title = "Tracker accent";
                // The current scaleMode preselects its row. A pick rebuilds the request with every
                // other field copied unchanged, saves it at once and then dismisses, so there is
                // no separate confirm step.
                builder.setSingleChoice(ACCENT_NAMES, tracker.scaleMode, (dialog, which) -> {
                    sheet.saveTracker(new CoverRequest(tracker.delayMs, tracker.label, tracker.source, tracker.coverSpec, which));
                    dialog.dismiss();
                });
                builder.setNegativeButton("Cancel", null);
                builder.show();
            }
        }
    }
}
