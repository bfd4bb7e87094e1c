/*
 * Opens the entry dialog for one field of a log form when a view is tapped, choosing one of six
 * dialogs by the kind byte: a time picker, a respiratory-rate sheet, a blood-pressure sheet,
 * temperature, mood or a note. Each case reads the field's current value from a member of the
 * shared BluetoothDeviceManager, cast to EditText, or to long[] for the times. Every case except
 * the time picker builds a TextUpdateRunnable from the same recorder, inputs, activity and label
 * and passes it to the dialog's confirm path. The listener itself holds only final fields, and
 * each click builds a fresh dialog.
 */
package unnamed;

import android.text.InputType;
import android.view.Gravity;
import android.view.WindowManager;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennolin.app.MainActivity;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects which dialog onClick builds: 0 to 4 pick the explicit cases, and any other value
     * falls to the note dialog.
     */
    public final byte kind;
    public final MainActivity activity;
    /**
     * Holds the form's fields as untyped members; each case casts the one it needs to EditText (or
     * appContext to long[]), and a member of another type would throw ClassCastException on click.
     */
    public final BluetoothDeviceManager inputs;
    public final ExecutorProvider recorder;
    public final String label;

    /**
     * Always sets kind 0, so listeners built here open the time picker; the manager and recorder
     * arguments come in a different order than in the five-argument constructor.
     */
    public ActionClickListener(MainActivity mainActivity, String string, BluetoothDeviceManager inputs, ExecutorProvider recorder) {
        this.kind = 0;
        this.activity = mainActivity;
        this.label = string;
        this.inputs = inputs;
        this.recorder = recorder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Uri uri = MainActivity.CONTROLLER_URI;
                BluetoothDeviceManager inputs = this.inputs;
                long[] times = (long[]) inputs.appContext;
                // The cast requires the listener to be set on a TextView, which is passed to
                // DialogChoiceListener along with the times array.
                TextView textView = (TextView) view;
                MainActivity mainActivity = this.activity;
                AlertDialogBuilder dayDialog = new AlertDialogBuilder(mainActivity);
                // A label of "Dose" gives the title "Dose time".
                String string = this.label.concat(" time");
                ((DialogParams) dayDialog.target).title = string;
                CharSequence[] items = new String[]{"Now", "10 min ago", "30 min ago", "1 hour ago", "Custom date & time"};
                ExecutorProvider recorder = this.recorder;
                // All five items go to the same DialogChoiceListener, which also receives the
                // recorder and the manager.
                dayDialog.setItems(items, new DialogChoiceListener(mainActivity, times, textView, recorder, inputs, (byte) 0));
                dayDialog.show();
                return;
            }
            case 1: {
                Uri uri = MainActivity.CONTROLLER_URI;
                MainActivity mainActivity = this.activity;
                // Built once and handed to both the measure button's listener and the Done path,
                // so each route uses the same runnable.
                TextUpdateRunnable textUpdateRunnable = new TextUpdateRunnable((byte) 2, this.recorder, this.inputs, mainActivity, this.label);
                SheetDialog sheetDialog = new SheetDialog(mainActivity);
                LinearLayout layout = mainActivity.createVerticalLayout();
                layout.setPadding(mainActivity.dp(24), mainActivity.dp(22), mainActivity.dp(24), mainActivity.dp(28));
                layout.setBackgroundColor(mainActivity.cardColor);
                TextView textView = mainActivity.createTextView(23.0f, mainActivity.primaryTextColor, "Respiratory rate");
                Strings.applyTypeface("sans-serif-medium", 0, textView, layout, textView);
                layout.addView(mainActivity.createTextView(14.0f, mainActivity.secondaryTextColor, "Measure with phone"),
                        mainActivity.sectionLayoutParams(18));
                layout.addView(mainActivity.createTextView(14.0f, mainActivity.secondaryTextColor,
                        "Uses the front camera to measure small upper-body movements. Video stays on-device and is not saved."),
                        mainActivity.sectionLayoutParams(2));
                EditText editText2 = mainActivity.createInputField(2, "Respiratory rate");
                // Prefills the manual field from the form's current value in inputs.keyStore, so
                // reopening the sheet shows the last entry.
                editText2.setText(((EditText) this.inputs.keyStore).getText());
                // The keyboard shows a Done action.
                editText2.setImeOptions(EditorInfo.IME_ACTION_DONE);
                View view4 = mainActivity.createButton("MEASURE IN FENNOLIN");
                view4.setOnClickListener(new DialogActionListener(mainActivity, this.inputs, textUpdateRunnable, editText2, (byte) 3));
                layout.addView(view4, mainActivity.sectionLayoutParams(6));
                layout.addView(mainActivity.createTextView(14.0f, mainActivity.secondaryTextColor, "Manual"),
                        mainActivity.sectionLayoutParams(18));
                layout.addView(editText2, mainActivity.sectionLayoutParams(6));
                View doneButton = mainActivity.createStyledButton("DONE");
                // The DONE button and the keyboard Done action both wrap this one TaggedRunnable,
                // so either way runs the same commit; it also receives the sheet dialog.
                TaggedRunnable taggedRunnable = new TaggedRunnable(editText2, this.inputs, textUpdateRunnable, sheetDialog, (byte) 5);
                doneButton.setOnClickListener(new ClickRunnable(taggedRunnable, (byte) 3));
                editText2.setOnEditorActionListener(new EditorActionHandler(taggedRunnable, (byte) 1));
                layout.addView(doneButton, mainActivity.sectionLayoutParams(16));
                sheetDialog.setContentView(layout);
                mainActivity.observeItem(sheetDialog, layout);
                sheetDialog.show();
                return;
            }
            case 2: {
                Uri uri = MainActivity.CONTROLLER_URI;
                MainActivity mainActivity = this.activity;
                TextUpdateRunnable textUpdateRunnable = new TextUpdateRunnable((byte) 3, this.recorder, this.inputs, mainActivity, this.label);
                SheetDialog sheetDialog = new SheetDialog(mainActivity);
                LinearLayout layout = mainActivity.createVerticalLayout();
                layout.setPadding(mainActivity.dp(24), mainActivity.dp(22), mainActivity.dp(24), mainActivity.dp(24));
                layout.setBackgroundColor(mainActivity.cardColor);
                TextView textView = mainActivity.createTextView(23.0f, mainActivity.primaryTextColor, "Blood pressure");
                textView.setTypeface(Typeface.create("sans-serif-medium", 0));
                layout.addView(textView);
                LinearLayout linearLayout = UiStateHelpers.createGravityLayout(mainActivity, 16);
                linearLayout.setPadding(mainActivity.dp(16), mainActivity.dp(4), mainActivity.dp(16), mainActivity.dp(4));
                GradientDrawable drawable = new GradientDrawable();
                drawable.setColor(mainActivity.cardColor2);
                drawable.setCornerRadius(mainActivity.dp(18));
                linearLayout.setBackground(drawable);
                // Two numeric fields, prefilled from inputs.handler and inputs.providers, sit on
                // either side of the "/" separator.
                EditText editText = mainActivity.createInputField(2, "120");
                EditText editText2 = mainActivity.createInputField(2, "80");
                editText.setText(((EditText) this.inputs.handler).getText());
                editText2.setText(((EditText) this.inputs.providers).getText());
                int n8 = mainActivity.dp(58);
                // Width 0 with weight 1 on both fields lets them split whatever width the fixed 30
                // dp separator and 62 dp unit label leave, so the two stay equal on any screen
                // width.
                linearLayout.addView(editText, new LinearLayout.LayoutParams(0, n8, 1.0f));
                TextView textView2 = mainActivity.createTextView(22.0f, mainActivity.secondaryTextColor, "/");
                textView2.setGravity(Gravity.CENTER);
                int n11 = mainActivity.dp(30);
                int n12 = mainActivity.dp(58);
                linearLayout.addView(textView2, new LinearLayout.LayoutParams(n11, n12));
                int n14 = mainActivity.dp(58);
                linearLayout.addView(editText2, new LinearLayout.LayoutParams(0, n14, 1.0f));
                TextView textView3 = mainActivity.createTextView(15.0f, mainActivity.secondaryTextColor, "mmHg");
                textView3.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                int n17 = mainActivity.dp(62);
                int n18 = mainActivity.dp(58);
                linearLayout.addView(textView3, new LinearLayout.LayoutParams(n17, n18));
                layout.addView(linearLayout, mainActivity.sectionLayoutParams(16));
                View doneButton = mainActivity.createStyledButton("DONE");
                // Receives both fields together with the runnable and the sheet, so both numbers
                // are available to the single Done handler.
                doneButton.setOnClickListener(new HeartRateClickListener(this.inputs, editText, editText2, textUpdateRunnable, sheetDialog));
                layout.addView(doneButton, mainActivity.sectionLayoutParams(16));
                sheetDialog.setContentView(layout);
                mainActivity.observeItem(sheetDialog, layout);
                sheetDialog.show();
                // getWindow can return null, so the resize mode is only set when a window exists,
                // and only after show().
                if (sheetDialog.getWindow() != null) {
                    // The sheet resizes when the keyboard opens.
                    sheetDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                }
                editText.requestFocus();
                // Posts FocusRunnable on the field 180 ms after the immediate requestFocus, so it
                // runs after show() has returned.
                editText.postDelayed(new FocusRunnable(mainActivity, editText, (byte) 1), 180L);
                return;
            }
            case 3: {
                Uri uri = MainActivity.CONTROLLER_URI;
                EditText temperatureField = (EditText) this.inputs.providersByKey;
                // Decimal numeric input with a °C unit, editing the field held in
                // inputs.providersByKey.
                this.activity.showEditDialog("Temperature", temperatureField, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, "\u00b0C",
                        new TextUpdateRunnable((byte) 4, this.recorder, this.inputs, this.activity, this.label));
                return;
            }
            case 4: {
                Uri uri = MainActivity.CONTROLLER_URI;
                EditText moodField = (EditText) this.inputs.devices;
                MainActivity mainActivity = this.activity;
                TextUpdateRunnable textUpdateRunnable = new TextUpdateRunnable((byte) 5, this.recorder, this.inputs, mainActivity, this.label);
                String[] moods = new String[]{"Calm", "Anxious", "Dizzy", "Nauseous", "Tired", "Alert"};
                String current = StringHelpers.normalize(moodField.getText().toString());
                boolean[] blArray = new boolean[6];
                for (int i = 0; i < 6; ++i) {
                    // Substring match, so a mood is ticked whenever its word appears anywhere in
                    // the text, even inside a longer word.
                    blArray[i] = current.contains(moods[i]);
                }
                EditText editText = mainActivity.createInputField(1, "Other");
                // What remains after deleting every mood word and each "·" separator becomes the
                // Other text; for a normalized value "Calm · Tired · headache", Calm and Tired are
                // ticked and Other holds "headache".
                editText.setText(current.replace("Calm", "").replace("Anxious", "").replace("Dizzy", "")
                        .replace("Nauseous", "").replace("Tired", "").replace("Alert", "").replace("\u00b7", "")
                        .trim());
                AlertDialogBuilder builder = new AlertDialogBuilder(mainActivity);
                DialogParams params = (DialogParams) builder.target;
                params.title = "How are you feeling?";
                // The same blArray instance is passed to the Done listener below, so both
                // listeners work on one set of ticks.
                builder.setMultiChoice(moods, blArray, new LogSelectionListener(mainActivity, blArray, (byte) 1));
                params.view = editText;
                // Cancel runs no listener, so nothing is written back to moodField.
                builder.setNegativeButton("Cancel", null);
                builder.setPositiveButton("Done", new TagSelectionListener(mainActivity, moods, blArray, editText, moodField, textUpdateRunnable));
                builder.show();
                return;
            }
            default: {
                Uri uri = MainActivity.CONTROLLER_URI;
                EditText noteField = (EditText) this.inputs.scanner;
                // Multi-line text with sentence capitalisation and an empty unit string, editing
                // the field held in inputs.scanner.
                this.activity.showEditDialog("Note", noteField, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_MULTI_LINE, "",
                        new TextUpdateRunnable((byte) 1, this.recorder, this.inputs, this.activity, this.label));
                return;
            }
        }
    }

    /**
     * Lets callers choose the kind; because the parameter order differs from the other
     * constructor, arguments can't simply be moved between the two.
     */
    public ActionClickListener(byte kind, ExecutorProvider recorder, BluetoothDeviceManager inputs, MainActivity mainActivity, String string) {
        this.kind = kind;
        this.activity = mainActivity;
        this.inputs = inputs;
        this.recorder = recorder;
        this.label = string;
    }
}
