/*
 * Handles taps in the heart rate bottom sheet, with kind choosing the action. The default kind
 * builds and shows the sheet and wires a kind 0 listener to its Google Fit button. Kinds 1 to 3
 * apply a typed, wearable or Health Connect value: they write into fields of the
 * BluetoothDeviceManager, run the sheet's TextUpdateRunnable and dismiss the DeviceAction. The
 * three constructors store these roles in different field orders, so the constructor that built a
 * listener decides how onClick's casts line up.
 */
package unnamed;

import android.view.Gravity;
import android.view.WindowManager;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fennolin.app.MainActivity;

public final class HeartRateClickListener implements View.OnClickListener {
    // Selects which of the heart rate actions this listener performs.
    public final byte kind;
    public final BluetoothDeviceManager holder;
    /**
     * Holds the status layout for kind 0, the TextUpdateRunnable for kind 1, the reading for kinds
     * 2 and 3, and a string for the default kind.
     */
    public final Object extra;
    /**
     * Holds the TextUpdateRunnable for kinds 0, 2 and 3, the time EditText for kind 1, and a
     * string for the default kind.
     */
    public final Object payload;
    /**
     * The MainActivity for every kind except 1, where it is the heart rate EditText.
     */
    public final KeyEvent.Callback target;
    /**
     * The DeviceAction to dismiss for kinds 0 to 3; for the default kind it holds an
     * ExecutorProvider.
     */
    public final Object dialogArg;

    /**
     * Always builds a kind 1 listener. Unlike the other constructors, it puts the
     * TextUpdateRunnable in extra rather than in payload.
     */
    public HeartRateClickListener(BluetoothDeviceManager bluetoothDeviceManager, EditText editText, EditText editText2, TextUpdateRunnable textUpdateRunnable, DeviceAction deviceAction) {
        this.holder = bluetoothDeviceManager;
        this.target = editText;
        this.payload = editText2;
        this.extra = textUpdateRunnable;
        this.dialogArg = deviceAction;
        this.kind = 1;
    }

    @Override
    public final void onClick(View view) {
        long nowRecentThresholdMs;
        int i = this.kind;
        BluetoothDeviceManager bluetoothDeviceManager = this.holder;
        Object extra = this.extra;
        Object dialogArg = this.dialogArg;
        Object payload = this.payload;
        KeyEvent.Callback callback = this.target;
        switch (i) {
            case 0:
                MainActivity activity2 = (MainActivity) callback;
                TextUpdateRunnable onApply2 = (TextUpdateRunnable) payload;
                DeviceAction sheet = (DeviceAction) dialogArg;
                LinearLayout status = (LinearLayout) extra;
                Uri uri = MainActivity.CONTROLLER_URI;
                activity2.cardStore.refresh();
                // A null launch intent means no launchable package with that name is installed, so
                // the status area shows a message instead of starting a launch.
                Intent launch = activity2.getPackageManager().getLaunchIntentForPackage("com.google.android.apps.fitness");
                if (launch == null) {
                    // The status area is cleared first, so repeated taps replace the message
                    // rather than stacking copies.
                    status.removeAllViews();
                    status.addView(activity2.createTextView(14f, activity2.secondaryTextColor, "Google Fit isn't installed. Manual entry is still available."));
                    return;
                } else {
                    // The launch goes to the activity's connector wrapped in a
                    // GoogleFitLaunchTask, which receives the manager, apply runnable, sheet,
                    // status area and intent.
                    activity2.connector.connect(new GoogleFitLaunchTask(activity2, bluetoothDeviceManager, onApply2, sheet, status, launch));
                    return;
                }
            case 1:
                EditText bpm = (EditText) callback;
                EditText time = (EditText) payload;
                TextUpdateRunnable onApply3 = (TextUpdateRunnable) extra;
                DeviceAction sheet2 = (DeviceAction) dialogArg;
                // Both values are trimmed before being written into the manager's handler and
                // providers EditTexts, so surrounding spaces typed in either box are dropped.
                Uri uri2 = MainActivity.CONTROLLER_URI;
                ((EditText) bluetoothDeviceManager.handler).setText(bpm.getText().toString().trim());
                ((EditText) bluetoothDeviceManager.providers).setText(time.getText().toString().trim());
                // The apply runnable runs only after both fields are set, so it sees the new
                // values; the sheet closes last.
                onApply3.run();
                sheet2.dismiss();
                return;
            case 2:
                MainActivity activity3 = (MainActivity) callback;
                HeartRateSample reading = (HeartRateSample) extra;
                TextUpdateRunnable onApply4 = (TextUpdateRunnable) payload;
                DeviceAction sheet3 = (DeviceAction) dialogArg;
                // The bpm is rounded to the nearest whole number, so 72.5 becomes 73. Its
                // timestamp goes into slot 0 of the long array held in appContext, and
                // scanCallback and stopScanTask record the source tag and the reading's source.
                Uri uri3 = MainActivity.CONTROLLER_URI;
                activity3.onViewClick(view);
                ((EditText) bluetoothDeviceManager.database).setText(String.valueOf(Math.round(reading.bpm)));
                ((long[]) bluetoothDeviceManager.appContext)[0] = reading.timestamp;
                bluetoothDeviceManager.scanCallback = "CONNECTED_DEVICE";
                bluetoothDeviceManager.stopScanTask = reading.source;
                onApply4.run();
                sheet3.dismiss();
                return;
            case 3:
                MainActivity activity4 = (MainActivity) callback;
                EntryValues reading2 = (EntryValues) extra;
                TextUpdateRunnable onApply5 = (TextUpdateRunnable) payload;
                DeviceAction sheet4 = (DeviceAction) dialogArg;
                // Follows the same steps as kind 2, except that the value is written as-is without
                // rounding and the source tag is HEALTH_CONNECT.
                Uri uri4 = MainActivity.CONTROLLER_URI;
                activity4.onViewClick(view);
                ((EditText) bluetoothDeviceManager.database).setText(String.valueOf(reading2.value));
                ((long[]) bluetoothDeviceManager.appContext)[0] = reading2.timestamp;
                bluetoothDeviceManager.scanCallback = "HEALTH_CONNECT";
                bluetoothDeviceManager.stopScanTask = reading2.source;
                onApply5.run();
                sheet4.dismiss();
                return;
            default:
                MainActivity activity5 = (MainActivity) callback;
                String medKey = (String) payload;
                ExecutorProvider updateScheduler = (ExecutorProvider) dialogArg;
                String lastTakenAt = (String) extra;
                Uri uri5 = MainActivity.CONTROLLER_URI;
                // The reading button, retry runnable, Google Fit, phone and manual entry paths
                // below all share this one apply runnable, so they all finish through it.
                TextUpdateRunnable onApply = new TextUpdateRunnable((byte) 0, updateScheduler, bluetoothDeviceManager, activity5, lastTakenAt);
                DeviceAction sheet5 = new DeviceAction(activity5);
                ScrollView scroll = new ScrollView(activity5);
                scroll.setFillViewport(true);
                scroll.setClipToPadding(false);
                LinearLayout content = activity5.createVerticalLayout();
                content.setPadding(activity5.dp(24), activity5.dp(22), activity5.dp(24), activity5.dp(30));
                content.setBackgroundColor(activity5.cardColor);
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the content fills the scroll
                // width and grows to its own height.
                scroll.addView(content, new FrameLayout.LayoutParams(-1, -2));
                TextView title = activity5.createTextView(23f, activity5.primaryTextColor, "Heart rate");
                Strings.applyTypeface("sans-serif-medium", 0, title, content, title);
                TextView label = activity5.createTextView(14f, activity5.secondaryTextColor, "Wearable");
                label.setTypeface(Typeface.create("sans-serif-medium", 0));
                content.addView(label, activity5.sectionLayoutParams(18));
                LinearLayout readings = activity5.createVerticalLayout();
                content.addView(readings, activity5.sectionLayoutParams(4));
                // A stored timestamp of 0 counts as no earlier reading, so the current time is
                // used; otherwise the last applied reading's time goes to the retry runnable.
                if (((long[]) bluetoothDeviceManager.appContext)[0] == 0) {
                    nowRecentThresholdMs = System.currentTimeMillis();
                } else {
                    nowRecentThresholdMs = ((long[]) bluetoothDeviceManager.appContext)[0];
                }
                // When a newest stored heart rate exists, it is added as a reading button; when
                // there is none, nothing is added here.
                HeartRateSample latest = ((DatabaseHelper) activity5.bleScanner.database).getLatestHeartRate();
                if (latest != null) {
                    activity5.addReadingButton(readings, latest, bluetoothDeviceManager, onApply, sheet5);
                }
                View retry = activity5.createButton("RETRY");
                activity5.cardStore.refresh();
                // The runnable sits in a one-element array that is handed to the retry button's
                // listener. It is also stored as the activity's pendingAction and run once right
                // away, so it runs when the sheet is built as well as through the button.
                Runnable[] retryTask = new Runnable[1];
                retryTask[0] = new WearableRetryRunnable(activity5, readings, latest, bluetoothDeviceManager, onApply, sheet5, nowRecentThresholdMs, medKey);
                retry.setOnClickListener(new ActionClickListener3(activity5, retryTask, (byte) 4));
                activity5.pendingAction = retryTask[0];
                retryTask[0].run();
                content.addView(retry);
                TextView phoneTitle = activity5.createTextView(14f, activity5.secondaryTextColor, "Measure with phone");
                phoneTitle.setTypeface(Typeface.create("sans-serif-medium", 0));
                content.addView(phoneTitle, activity5.sectionLayoutParams(18));
                content.addView(activity5.createTextView(14f, activity5.secondaryTextColor, "Camera + flash, processed only on this phone."), activity5.sectionLayoutParams(2));
                View phoneButton = activity5.createButton("MEASURE IN FENNOLIN");
                content.addView(phoneButton, activity5.sectionLayoutParams(6));
                TextView fitTitle = activity5.createTextView(14f, activity5.secondaryTextColor, "Google Fit");
                fitTitle.setTypeface(Typeface.create("sans-serif-medium", 0));
                content.addView(fitTitle, activity5.sectionLayoutParams(12));
                content.addView(activity5.createTextView(14f, activity5.secondaryTextColor, "Use your phone camera with Google Fit."), activity5.sectionLayoutParams(2));
                View fitButton = activity5.createButton("MEASURE WITH GOOGLE FIT");
                content.addView(fitButton, activity5.sectionLayoutParams(6));
                LinearLayout fitStatus = activity5.createVerticalLayout();
                content.addView(fitStatus, activity5.sectionLayoutParams(2));
                // The six arguments resolve to the all-Object constructor, which places onApply in
                // payload, sheet5 in dialogArg and fitStatus in extra, matching the casts in kind
                // 0.
                fitButton.setOnClickListener(new HeartRateClickListener(activity5, bluetoothDeviceManager, onApply, sheet5, fitStatus, (byte) 0));
                TextView manualTitle = activity5.createTextView(14f, activity5.secondaryTextColor, "Manual entry");
                manualTitle.setTypeface(Typeface.create("sans-serif-medium", 0));
                content.addView(manualTitle, activity5.sectionLayoutParams(18));
                // The manual field starts with the text currently held in the manager's database
                // EditText.
                EditText input = activity5.createInputField(2, "Heart rate");
                input.setText(((EditText) bluetoothDeviceManager.database).getText());
                // The phone measurement listener receives this input field together with the apply
                // runnable.
                phoneButton.setOnClickListener(new DialogActionListener(activity5, bluetoothDeviceManager, onApply, input, (byte) 2));
                // The keyboard's Done key reaches the editor listener set below.
                input.setImeOptions(EditorInfo.IME_ACTION_DONE);
                LinearLayout row = new LinearLayout(activity5);
                row.setGravity(16);
                row.setPadding(activity5.dp(16), activity5.dp(4), activity5.dp(16), activity5.dp(4));
                GradientDrawable rowBg = new GradientDrawable();
                rowBg.setColor(activity5.cardColor2);
                rowBg.setCornerRadius(activity5.dp(18));
                row.setBackground(rowBg);
                // A zero width with weight 1 lets the input take all the width that the fixed 56
                // dp unit label leaves.
                row.addView(input, new LinearLayout.LayoutParams(0, activity5.dp(58), 1f));
                TextView unit = activity5.createTextView(16f, activity5.secondaryTextColor, "bpm");
                // "bpm" sits at the end edge of its box.
                unit.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                row.addView(unit, new LinearLayout.LayoutParams(activity5.dp(56), activity5.dp(58)));
                content.addView(row, activity5.sectionLayoutParams(6));
                View done = activity5.createStyledButton("DONE");
                // The DONE button and the keyboard's Done action both run this single
                // TaggedRunnable, so both paths share the same input, manager, apply runnable and
                // sheet.
                TaggedRunnable applyManual = new TaggedRunnable(input, bluetoothDeviceManager, onApply, sheet5, (byte) 4);
                done.setOnClickListener(new ClickRunnable(applyManual, (byte) 2));
                input.setOnEditorActionListener(new EditorActionHandler(applyManual, (byte) 0));
                content.addView(done, activity5.sectionLayoutParams(16));
                sheet5.setOnDismissListener(new SheetDismissListener(activity5, (byte) 1));
                sheet5.setContentView(scroll);
                // The sheet is shown before it is expanded, and its window is only touched when
                // getWindow returns one.
                activity5.observeItem(sheet5, scroll);
                sheet5.show();
                activity5.expandBottomSheet(sheet5);
                if (sheet5.getWindow() != null) {
                    // The sheet resizes for the keyboard instead of being covered.
                    sheet5.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                }
                // Focus and a cursor at the end of any prefilled text are set first; the
                // DispatchRunnable2 posted 180 ms later receives the scroll view and the input.
                input.requestFocus();
                input.setSelection(input.length());
                input.postDelayed(new DispatchRunnable2(activity5, scroll, input, (byte) 13), 180L);
                return;
        }
    }

    public HeartRateClickListener(MainActivity mainActivity, BluetoothDeviceManager bluetoothDeviceManager2, Object obj, TextUpdateRunnable textUpdateRunnable2, DeviceAction deviceAction2, byte b) {
        this.kind = b;
        this.target = mainActivity;
        this.holder = bluetoothDeviceManager2;
        this.extra = obj;
        this.payload = textUpdateRunnable2;
        this.dialogArg = deviceAction2;
    }

    public HeartRateClickListener(MainActivity mainActivity, BluetoothDeviceManager bluetoothDeviceManager3, Object obj, Object obj2, Object obj3, byte b) {
        this.kind = b;
        this.target = mainActivity;
        this.holder = bluetoothDeviceManager3;
        this.payload = obj;
        this.dialogArg = obj2;
        this.extra = obj3;
    }
}
