/*
 * Handles taps for the performance screen, choosing what to do from the action byte fixed at
 * construction. Actions 0, 3 and 4 leave or reset the screen: 0 finishes the activity, and 3 and 4
 * clear the session and redraw home. Actions 1 and 2 build a setup form into the activity's
 * content layout and wire its continue button to another listener that receives the inputs.
 * Actions 5 and 6 start a recovery measurement, and any other value opens an image picker. All
 * work goes through the activity passed in, so one listener class can serve many buttons.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fennolin.app.PerformanceActivity;

public final class ActivityActionListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 6 have their own cases, and any other byte falls
     * to the image picker.
     */
    public final byte action;
    public final PerformanceActivity activity;

    public ActivityActionListener(PerformanceActivity performanceActivity, byte b) {
        this.action = b;
        this.activity = performanceActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        byte b = this.action;
        PerformanceActivity performanceActivity = this.activity;
        switch (b) {
            case 0:
                int i11 = PerformanceActivity.colorBackground;
                // Closing the activity is the whole action; nothing is saved here.
                performanceActivity.finish();
                return;
            case 1:
                int i12 = PerformanceActivity.colorBackground;
                // Case 1 builds the sprint setup form. Views are appended to contentLayout in
                // turn, so the order of the addView calls is the order on screen.
                performanceActivity.setupHeader("Sprint", "Distance is manually specified in V1; phone GPS is not presented as timing-gate precision.");
                performanceActivity.addSectionLabel("DISTANCE");
                final EditText editTextCreateInput = performanceActivity.createInput(8194, "Distance in metres");
                // Prefills 100 metres so the form can be continued without typing.
                editTextCreateInput.setText("100");
                LinearLayout.LayoutParams layoutParamsTopMarginParams = performanceActivity.topMarginParams(8);
                LinearLayout linearLayout = performanceActivity.contentLayout;
                linearLayout.addView(editTextCreateInput, layoutParamsTopMarginParams);
                // Preset distances. Each becomes a button that writes its value into the distance
                // field through ValueDisplayClickListener.
                int[] iArr = {10, 20, 40, 50, 100};
                LinearLayout linearLayout2 = new LinearLayout(performanceActivity);
                for (int i : iArr) {
                    StyledButton styledButtonSecondaryButton = performanceActivity.secondaryButton(i + "");
                    styledButtonSecondaryButton.setTextSize(11.0f);
                    styledButtonSecondaryButton.setPadding(0, 0, 0, 0);
                    styledButtonSecondaryButton.setOnClickListener(new ValueDisplayClickListener(editTextCreateInput, i, (byte) 1));
                    // Width 0 with weight 1.0 shares the row equally, so each of the five presets
                    // takes a fifth of the width at a height of 44 dp.
                    linearLayout2.addView(styledButtonSecondaryButton, new LinearLayout.LayoutParams(0, performanceActivity.dp(44), 1.0f));
                }
                LinearLayout.LayoutParams layoutParamsTopMarginParams2 = performanceActivity.topMarginParams(10);
                LinearLayout linearLayout3 = performanceActivity.contentLayout;
                linearLayout3.addView(linearLayout2, layoutParamsTopMarginParams2);
                TextView textViewCreateText = performanceActivity.createText(14.0f, PerformanceActivity.colorMuted, "Readiness (optional): not set");
                LinearLayout.LayoutParams layoutParamsTopMarginParams3 = performanceActivity.topMarginParams(24);
                LinearLayout linearLayout4 = performanceActivity.contentLayout;
                linearLayout4.addView(textViewCreateText, layoutParamsTopMarginParams3);
                SeekBar seekBar = new SeekBar(performanceActivity);
                // The bar spans six steps, 0 to 5, and starts at 0.
                seekBar.setMax(5);
                seekBar.setProgress(0);
                // LabelBinder mode 0 ties the bar to the readiness label; the Rocket League form
                // uses mode 1 for its focus label.
                seekBar.setOnSeekBarChangeListener(new SeekBarListener(new LabelBinder(textViewCreateText, (byte) 0)));
                LinearLayout linearLayout5 = performanceActivity.contentLayout;
                linearLayout5.addView(seekBar);
                View styledButtonPrimaryButton = performanceActivity.primaryButton("CONTINUE TO BASELINE");
                // The continue listener receives the distance field and readiness bar themselves,
                // not copies of their current values.
                styledButtonPrimaryButton.setOnClickListener(new ActionClickListener4(performanceActivity, editTextCreateInput, seekBar, (byte) 4));
                LinearLayout.LayoutParams layoutParamsTopMarginParams4 = performanceActivity.topMarginParams(28);
                LinearLayout linearLayout6 = performanceActivity.contentLayout;
                linearLayout6.addView(styledButtonPrimaryButton, layoutParamsTopMarginParams4);
                return;
            case 2:
                int i13 = PerformanceActivity.colorBackground;
                PerformanceActivity performanceActivity2 = performanceActivity;
                // Case 2 builds the Rocket League form: mode and playlist text fields, an optional
                // focus bar and a continue button.
                performanceActivity2.setupHeader("Rocket League", "Set the session defaults. Measurements and subjective values remain optional.");
                final EditText editTextCreateInput2 = performanceActivity2.createInput(1, "Mode: Competitive, Casual, Tournament…");
                editTextCreateInput2.setText("Competitive");
                LinearLayout.LayoutParams layoutParamsTopMarginParams5 = performanceActivity2.topMarginParams(18);
                LinearLayout linearLayout7 = performanceActivity2.contentLayout;
                linearLayout7.addView(editTextCreateInput2, layoutParamsTopMarginParams5);
                final EditText editTextCreateInput3 = performanceActivity2.createInput(1, "Playlist: 1v1, 2v2, 3v3…");
                // Playlist starts empty, unlike mode, which starts as Competitive.
                editTextCreateInput3.setText("");
                LinearLayout.LayoutParams layoutParamsTopMarginParams6 = performanceActivity2.topMarginParams(10);
                LinearLayout linearLayout8 = performanceActivity2.contentLayout;
                linearLayout8.addView(editTextCreateInput3, layoutParamsTopMarginParams6);
                final TextView textViewCreateText2 = performanceActivity2.createText(14.0f, PerformanceActivity.colorMuted, "Focus (optional): not set");
                LinearLayout.LayoutParams layoutParamsTopMarginParams7 = performanceActivity2.topMarginParams(22);
                LinearLayout linearLayout9 = performanceActivity2.contentLayout;
                linearLayout9.addView(textViewCreateText2, layoutParamsTopMarginParams7);
                SeekBar seekBar2 = new SeekBar(performanceActivity2);
                // Unlike the sprint bar, this one gets no explicit setProgress call; a new
                // SeekBar's progress is already 0.
                seekBar2.setMax(5);
                seekBar2.setOnSeekBarChangeListener(new SeekBarListener(new LabelBinder(textViewCreateText2, (byte) 1)));
                LinearLayout linearLayout10 = performanceActivity2.contentLayout;
                linearLayout10.addView(seekBar2);
                View styledButtonPrimaryButton2 = performanceActivity2.primaryButton("CONTINUE TO BASELINE");
                // DialogActionListener mode 6 receives both text fields and the focus bar for the
                // continue step.
                styledButtonPrimaryButton2.setOnClickListener(new DialogActionListener(performanceActivity2, editTextCreateInput2, editTextCreateInput3, seekBar2, (byte) 6));
                LinearLayout.LayoutParams layoutParamsTopMarginParams8 = performanceActivity2.topMarginParams(28);
                LinearLayout linearLayout11 = performanceActivity2.contentLayout;
                linearLayout11.addView(styledButtonPrimaryButton2, layoutParamsTopMarginParams8);
                return;
            case 3:
                int i14 = PerformanceActivity.colorBackground;
                // Case 3 drops both the session and the chosen photo before returning home. Case 4
                // below drops only the session and keeps photoUri.
                performanceActivity.sessionId = null;
                performanceActivity.photoUri = "";
                performanceActivity.renderHome();
                return;
            case 4:
                int i15 = PerformanceActivity.colorBackground;
                performanceActivity.sessionId = null;
                performanceActivity.renderHome();
                return;
            case 5:
                int i16 = PerformanceActivity.colorBackground;
                // Cases 5 and 6 differ only in the second argument: an empty string here, "RR" in
                // case 6.
                performanceActivity.launchMeasurement("RECOVERY", "");
                return;
            case 6:
                int i17 = PerformanceActivity.colorBackground;
                performanceActivity.launchMeasurement("RECOVERY", "RR");
                return;
            default:
                int i18 = PerformanceActivity.colorBackground;
                // Any other action byte opens the picker limited to image MIME types, with null as
                // the second argument.
                performanceActivity.pickerLauncher.launch(new String[]{"image/*"}, null);
                return;
        }
    }
}
