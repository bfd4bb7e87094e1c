/*
 * Handles clicks on a styled button in MainActivity, and the mode byte picks the behaviour. In
 * mode 0 each click flips a shared hidden flag, forwards the click to the activity, and then sets
 * the button's label and tint from the new flag. In every other mode the click opens a
 * single-choice dialog whose preselected row comes from the same flag, and ChoiceClickListener
 * receives that flag and the button.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import com.fennolin.app.MainActivity;

public final class HiddenEntryClickListener implements View.OnClickListener {

    public final byte mode;
    public final MainActivity activity;
    /**
     * A one-element array used as a mutable cell, so the flag this listener flips is the same one
     * that other holders of the array see.
     */
    public final boolean[] hidden;
    public final StyledButton button;

    public HiddenEntryClickListener(MainActivity mainActivity, boolean[] hidden, StyledButton styledButton, byte mode) {
        this.mode = mode;
        this.activity = mainActivity;
        this.hidden = hidden;
        this.button = styledButton;
    }

    @Override
    public final void onClick(View view) {
        boolean hasSoundEnabled;
        byte mode = this.mode;
        StyledButton styledButton = this.button;
        boolean[] hidden = this.hidden;
        MainActivity mainActivity = this.activity;
        switch (mode) {
            case 0:
                Uri uri = MainActivity.CONTROLLER_URI;
                // The flag flips before onViewClick and before the restyle, so both see the new
                // state.
                hidden[0] = !hidden[0];
                mainActivity.onViewClick(view);
                if (hidden[0]) {
                    hasSoundEnabled = true;
                } else {
                    hasSoundEnabled = false;
                }
                styledButton.setText(hasSoundEnabled ? "Hidden entry — saved to Hidden Logs" : "Hide this entry from history");
                int cardColor = mainActivity.cardColor2;
                // When the flag is set, both tint colours blend the accent into the card colour at
                // 0.28 and 0.36. When it is clear, the plain card colour is paired with a 0.16
                // blend.
                styledButton.setBackgroundTintList(hidden[0] ? MainActivity.buildToggleColors(MainActivity.blendColor(cardColor, mainActivity.accentColor, 0.28f), MainActivity.blendColor(mainActivity.cardColor2, mainActivity.accentColor, 0.36f)) : MainActivity.buildToggleColors(cardColor, MainActivity.blendColor(cardColor, mainActivity.accentColor, 0.16f)));
                return;
            default:
                Uri uri2 = MainActivity.CONTROLLER_URI;
                AlertDialogBuilder builder = new AlertDialogBuilder(mainActivity);
                AlertParams params = (AlertParams) builder.target;
                params.title = "Who can use this timer?";
                String[] strArr = {"Private", "Connected Logs (Shared)"};
                // The row index follows the flag: true preselects row 1, "Connected Logs
                // (Shared)", and false preselects row 0, "Private".
                int shareScope = hidden[0] ? 1 : 0;
                builder.setSingleChoice(strArr, shareScope, new ChoiceClickListener(hidden, styledButton, (byte) 6));
                params.message = "Private is the default. Sharing starts only after you create and send an invitation.";
                builder.setNegativeButton("Cancel", null);
                builder.show();
                return;
        }
    }
}
