/*
 * Carries out one settings action for the main activity, chosen by the byte given to the
 * constructor. Most cases build an alert dialog whose listener is a small helper tagged with its
 * own byte code, while others start another activity, open a browser view, or call a method on the
 * activity. Choice dialogs preselect a row derived from the value stored in the activity's
 * preferences, so each case maps a stored value to a row index. Any id without its own case,
 * including negative ones, falls through to the motion-style picker.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fennolin.app.BackupSettingsActivity;
import com.fennolin.app.MainActivity;
import com.fennolin.app.NfcAutomationsActivity;
import com.fennolin.app.OnboardingActivity;
import com.fennolin.app.R;

import java.util.ArrayList;
import java.util.Arrays;

/** Runs one of the settings actions of {@link MainActivity}, chosen by its action id. */
public final class SettingsActionRunnable implements Runnable {
    /**
     * Action id from the constructor; 0 to 28 have named cases, and any other value opens the
     * motion-style dialog in the default branch.
     */
    public final byte action;
    public final MainActivity activity;

    public SettingsActionRunnable(MainActivity activity, byte action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        byte actionId = this.action;
        // Row preselected in the motion dialog; it stays 2 (Expressive) unless the stored motion
        // style is 2 or less.
        int motionIndex = 2;
        MainActivity activity = this.activity;
        // Shared button labels: case 28 replaces turnOnLabel with "Turn off" when the setting is
        // on, case 8 replaces onLabel with "Off" when reminders are off, and case 4 uses
        // turnOnLabel as it stands.
        String turnOnLabel = "Turn on";
        String onLabel = "On";
        switch (actionId) {
            case 0: {
                Uri uri = MainActivity.CONTROLLER_URI;
                MainActivity mainActivity = this.activity;
                LinearLayout createVerticalLayout = mainActivity.createVerticalLayout();
                // Wide side padding with a small top and no bottom padding, with every value
                // converted from dp by the activity.
                createVerticalLayout.setPadding(mainActivity.dp(24), mainActivity.dp(4), mainActivity.dp(24), 0);
                createVerticalLayout.addView(mainActivity.createTextView(15.0f, mainActivity.secondaryTextColor, "Choose the look you see on your Home screen."), mainActivity.sectionLayoutParams(2));
                // One-slot array handed to every option card before the dialog exists; slot 0 is
                // filled only after create() below, so anything holding the array sees the dialog
                // only from then on.
                AppDialog[] appDialogArr = {null};
                // The classic card is the only one passed false and is placed above the MORE ICONS
                // heading; the seven cards below it all pass true.
                mainActivity.addOptionCard(createVerticalLayout, R.drawable.app_icon_classic, "Classic Dial", "Calm teal time dial", "classic", false, appDialogArr);
                TextView createTextView = mainActivity.createTextView(11.0f, mainActivity.labelColor, "MORE ICONS");
                createTextView.setLetterSpacing(0.08f);
                createVerticalLayout.addView(createTextView, mainActivity.sectionLayoutParams(14));
                mainActivity.addOptionCard(createVerticalLayout, R.drawable.app_icon_aura, "Aura Glass", "Frosted teal and violet", "aura", true, appDialogArr);
                mainActivity.addOptionCard(createVerticalLayout, R.drawable.app_icon_onyx, "Onyx Gold", "Quiet black and gold", "onyx", true, appDialogArr);
                mainActivity.addOptionCard(createVerticalLayout, R.drawable.app_icon_midnight, "Midnight", "Indigo night dial", "midnight", true, appDialogArr);
                mainActivity.addOptionCard(createVerticalLayout, R.drawable.app_icon_sunrise, "Sunrise", "Warm amber gradient", "sunrise", true, appDialogArr);
                mainActivity.addOptionCard(createVerticalLayout, R.drawable.app_icon_mono, "Mono", "Quiet slate monochrome", "mono", true, appDialogArr);
                mainActivity.addOptionCard(createVerticalLayout, R.drawable.app_icon_ember, "Ember", "Charcoal and ember orange", "ember", true, appDialogArr);
                mainActivity.addOptionCard(createVerticalLayout, R.drawable.app_icon_tide, "Tide", "Deep ocean teal", "tide", true, appDialogArr);
                // The column of eight cards is placed in a ScrollView so it can scroll inside the
                // dialog instead of being cut off.
                ScrollView scrollView = new ScrollView(mainActivity);
                scrollView.addView(createVerticalLayout);
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(mainActivity);
                AlertParams alertParams = (AlertParams) alertDialogBuilder.target;
                alertParams.title = "Choose app icon";
                alertParams.view = scrollView;
                alertDialogBuilder.setNegativeButton("Done", null);
                // create() is used rather than show() so the dialog can be stored in slot 0 before
                // it is displayed.
                AppDialog create = alertDialogBuilder.create();
                appDialogArr[0] = create;
                create.show();
                return;
            }
            case 1: {
                Uri uri = MainActivity.CONTROLLER_URI;
                // Parallel arrays: row i shows layoutLabels[i], and the listener receives
                // layoutModes so a picked row can be turned back into the stored string.
                String[] layoutModes = {"auto", "list", "grid"};
                String[] layoutLabels = {"Auto \u2014 best for the screen", "List \u2014 one column", "Grid \u2014 multiple columns"};
                String string = activity.prefs.prefs.getString("aod_layout", "auto");
                // indexOf returns -1 for a stored value not in the list, and Math.max then makes
                // it row 0; for example "grid" preselects row 2, while an unknown "tiles"
                // preselects row 0 (Auto).
                int indexOf = Arrays.asList(layoutModes).indexOf(string);
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
                AlertParams alertParams = (AlertParams) alertDialogBuilder.target;
                alertParams.title = "AOD layout";
                alertDialogBuilder.setSingleChoice(layoutLabels, Math.max(0, indexOf), new PreferenceChoiceListener(activity, layoutModes, (byte) 0));
                alertDialogBuilder.setNegativeButton("Cancel", null);
                alertDialogBuilder.show();
                return;
            }
            case 2: {
                Uri uri = MainActivity.CONTROLLER_URI;
                String[] densityModes = {"auto", "comfortable", "compact"};
                String[] densityLabels = {"Auto", "Comfortable", "Compact"};
                // Same mapping as the layout picker: "compact" preselects row 2, and a missing
                // value defaults to "auto", which is row 0.
                int indexOf = Arrays.asList(densityModes).indexOf(activity.prefs.prefs.getString("aod_density", "auto"));
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
                AlertParams alertParams = (AlertParams) alertDialogBuilder.target;
                alertParams.title = "AOD density";
                alertDialogBuilder.setSingleChoice(densityLabels, Math.max(0, indexOf), new PreferenceChoiceListener(activity, densityModes, (byte) 1));
                alertDialogBuilder.setNegativeButton("Cancel", null);
                alertDialogBuilder.show();
                return;
            }
            case 3: {
                Uri uri = MainActivity.CONTROLLER_URI;
                String[] coverModes = {"Off", "Full colour", "OLED monochrome"};
                // The stored mode is clamped to 0..2 before use as a row, so 5 shows row 2 and -1
                // shows row 0; with nothing stored the default 2 preselects OLED monochrome.
                int max = Math.max(0, Math.min(2, activity.prefs.prefs.getInt("aod_cover_mode", 2)));
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
                AlertParams alertParams = (AlertParams) alertDialogBuilder.target;
                alertParams.title = "AOD cover images";
                alertDialogBuilder.setSingleChoice(coverModes, max, new MainDialogClickListener(activity, (byte) 12));
                alertDialogBuilder.setNegativeButton("Cancel", null);
                alertDialogBuilder.show();
                return;
            }
            case 4: {
                Uri uri = MainActivity.CONTROLLER_URI;
                // Three states get different dialogs: no primary timer chosen (id 0 or less), a
                // timer chosen whose display status is not 1, or a timer that can be shown.
                if (LiveTimerNotifications.getPrimaryItemId(activity) <= 0L) {
                    AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
                    AlertParams alertParams = (AlertParams) alertDialogBuilder.target;
                    alertParams.title = "Live status timer";
                    alertParams.message = "Choose the one timer you want Android to show outside FennoLin. The system decides the pill's shape and position.";
                    alertDialogBuilder.setNegativeButton("Close", null);
                    alertDialogBuilder.setPositiveButton("Choose timer", new MainDialogClickListener(activity, (byte) 3));
                    alertDialogBuilder.show();
                    return;
                } else if (LiveTimerNotifications.getDisplayStatus(activity) != 1) {
                    AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
                    AlertParams alertParams = (AlertParams) alertDialogBuilder.target;
                    alertParams.title = "Live status timer";
                    alertParams.message = activity.liveTimerStatusText().concat(". Android must be able to show the notification before this timer is called Live.");
                    alertDialogBuilder.setNegativeButton("Close", null);
                    alertDialogBuilder.setPositiveButton("Notification settings", new MainDialogClickListener(activity, (byte) 4));
                    alertDialogBuilder.show();
                    return;
                } else {
                    // The "enabled" flag of the live_timer preferences decides between "Showing"
                    // and "Ready to show", labels the neutral button, and is passed to the toggle
                    // listener as the current state.
                    boolean enabled = activity.getSharedPreferences("live_timer", Context.MODE_PRIVATE).getBoolean("enabled", false);
                    AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
                    AlertParams alertParams = (AlertParams) alertDialogBuilder.target;
                    alertParams.title = "Live status timer";
                    StringBuilder sb = new StringBuilder(enabled ? "Showing " : "Ready to show ");
                    // A primary id whose record can no longer be found is shown by the name
                    // "None".
                    ItemRecord findItem = activity.database.findItem(LiveTimerNotifications.getPrimaryItemId(activity));
                    alertParams.message = Strings.build(sb, findItem == null ? "None" : findItem.name, " outside FennoLin. Android decides the pill's shape and position; FennoLin keeps the elapsed time accurate.");
                    alertDialogBuilder.setNegativeButton("Done", null);
                    alertDialogBuilder.setNeutralButton(enabled ? "Turn off" : turnOnLabel, new SettingsToggleListener(activity, enabled, (byte) 0));
                    alertDialogBuilder.setPositiveButton("Choose timer", new MainDialogClickListener(activity, (byte) 5));
                    alertDialogBuilder.show();
                    return;
                }
            }
            case 5: {
                Uri uri = MainActivity.CONTROLLER_URI;
                String[] privacyOptions = {"Timer only (most private)", "Name only (no logged amount)", "Details (name and last logged amount)"};
                // The stored privacy mode becomes a row index. The order of privacyOptions must
                // match what Strings.codeOf returns.
                int parseModeIndex = Strings.codeOf(LiveTimerNotifications.getDisplayMode(activity));
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
                AlertParams alertParams = (AlertParams) alertDialogBuilder.target;
                alertParams.title = "Notification privacy";
                alertDialogBuilder.setSingleChoice(privacyOptions, parseModeIndex, new MainDialogClickListener(activity, (byte) 1));
                alertDialogBuilder.setNegativeButton("Cancel", null);
                alertDialogBuilder.show();
                return;
            }
            case 6: {
                Uri uri = MainActivity.CONTROLLER_URI;
                // Parallel lists: itemIds at index i belongs to itemNames at index i, which lets
                // the multi-choice listener map a checked row back to its log id.
                ArrayList itemIds = new ArrayList();
                ArrayList itemNames = new ArrayList();
                Cursor cursor = activity.database.queryTimers();
                // Read once before the loop so the current live timer can be left out of the list.
                long liveItemId = LiveTimerNotifications.getPrimaryItemId(activity);
                try {
                    // Every log except the one already shown as the live timer
                    while (cursor.moveToNext()) {
                        // Column 0 of the queryTimers cursor is taken as the id and column 1 as
                        // the display name.
                        if (cursor.getLong(0) != liveItemId) {
                            itemIds.add(Long.valueOf(cursor.getLong(0)));
                            itemNames.add(cursor.getString(1));
                        }
                    }
                } finally {
                    // Closed in finally so the cursor is released even if reading a row throws.
                    cursor.close();
                }
                // A row starts checked when its id is already in the stored "item_ids" set; if
                // there are no other timers, both arrays are empty and the dialog shows no rows.
                boolean[] checked = new boolean[itemIds.size()];
                for (int index = 0; index < itemIds.size(); index++) {
                    Long id = (Long) itemIds.get(index);
                    checked[index] = LiveTimerNotifications.getItemIdSet(activity, "item_ids").contains(id);
                }
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
                AlertParams alertParams = (AlertParams) alertDialogBuilder.target;
                alertParams.title = "Notification Logs";
                // toArray with a String array yields a String[], which can be passed as the
                // CharSequence[] the multi-choice call takes.
                alertDialogBuilder.setMultiChoice((CharSequence[]) itemNames.toArray(new String[0]), checked, new LogSelectionListener(activity, itemIds, (byte) 0));
                alertDialogBuilder.setPositiveButton("Done", new MainDialogClickListener(activity, (byte) 9));
                alertDialogBuilder.setNegativeButton("Cancel", null);
                alertDialogBuilder.show();
                return;
            }
            case 7: {
                Uri uri = MainActivity.CONTROLLER_URI;
                // The flag is set on the activity before it starts the system notification
                // settings screen for this package.
                activity.fasting = true;
                activity.startActivity(new Intent("android.settings.APP_NOTIFICATION_SETTINGS").putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName()));
                return;
            }
            case 8: {
                Uri uri = MainActivity.CONTROLLER_URI;
                // isEnabled drives both the message prefix and the button label; for example,
                // enabled with 3 logs the message starts "On · 3 enabled logs" and the button
                // reads "Turn Off".
                boolean isEnabled = activity.alarmHelper.isGlobalEnabled();
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
                AlertParams alertParams = (AlertParams) alertDialogBuilder.target;
                alertParams.title = "Smart Reminders";
                if (!isEnabled) {
                    onLabel = "Off";
                }
                StringBuilder sb = new StringBuilder(onLabel);
                sb.append(" · ");
                sb.append(activity.alarmHelper.getEnabledItems().size());
                sb.append(" enabled logs\n\nBalanced, local pattern detection. Quiet hours are 23:00–08:00. Each log learns independently.");
                alertParams.message = sb.toString();
                alertDialogBuilder.setNegativeButton("Done", null);
                alertDialogBuilder.setPositiveButton(isEnabled ? "Turn Off" : "Turn On", new SettingsToggleListener(activity, isEnabled, (byte) 2));
                alertDialogBuilder.show();
                return;
            }
            case 9: {
                Uri uri = MainActivity.CONTROLLER_URI;
                activity.cardStore.reload();
                activity.cardStore.reload();
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
                AlertParams alertParams = (AlertParams) alertDialogBuilder.target;
                alertParams.title = "Health Connect";
                alertParams.message = "Checking recent heart-rate records…";
                alertDialogBuilder.setNegativeButton("Open Health Connect", new MainDialogClickListener(activity, (byte) 22));
                alertDialogBuilder.setNeutralButton("Enter manually", null);
                alertDialogBuilder.setPositiveButton("Check Health Connect", null);
                // The positive button is given a null listener through the builder and is wired
                // directly on the shown dialog's button, so its listener receives both the
                // activity and the dialog.
                AppDialog dialog = alertDialogBuilder.show();
                dialog.controller.positiveButton.setOnClickListener(new ActivityClickListener2(activity, dialog, (byte) 0));
                // The reading is requested at once; the consumer is given the dialog, which opens
                // with a placeholder "Checking" message in the meantime.
                activity.healthClient.readLatest(new HealthStatusConsumer(activity, dialog, (byte) 0));
                return;
            }
            case 10: {
                Uri uri = MainActivity.CONTROLLER_URI;
                activity.showConnectedDevices();
                return;
            }
            case 11: {
                Uri uri = MainActivity.CONTROLLER_URI;
                String[] appearanceOptions = {"System", "Dark", "Light"};
                int appearance = activity.prefs.prefs.getInt("appearance", 0);
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
                AlertParams alertParams = (AlertParams) alertDialogBuilder.target;
                alertParams.title = "Appearance";
                alertDialogBuilder.setSingleChoice(appearanceOptions, appearance, new MainDialogClickListener(activity, (byte) 10));
                alertDialogBuilder.setNegativeButton("Cancel", null);
                alertDialogBuilder.show();
                return;
            }
            case 12: {
                Uri uri = MainActivity.CONTROLLER_URI;
                BpmSettings settings = BpmSettings.load(activity);
                // Kept in arrays passed to the listeners below, so a change one listener makes to
                // an element is seen by the others and by Save.
                boolean[] options = {settings.attachToLogs, settings.nudgeBridge};
                long[] freshness = {settings.freshness};
                int[] freshnessChoices = {15, 30, 60, 90, 120};
                CharSequence[] charSequenceArr = {"Attach live heart rate to every log", "Nudge the bridge for a fresh reading each time"};
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
                AlertParams alertParams = (AlertParams) alertDialogBuilder.target;
                alertParams.title = "Live heart rate on log";
                alertDialogBuilder.setMultiChoice(charSequenceArr, options, new HeartRateChoiceListener(options, (byte) 0));
                // The freshness listener receives the choice list, the freshness holder and the
                // option flags together.
                alertDialogBuilder.setNeutralButton("Freshness…", new HeartRateWindowListener(activity, freshnessChoices, freshness, options));
                alertDialogBuilder.setNegativeButton("Cancel", null);
                // Save is handed both holders, so it acts on whatever values they contain when it
                // is tapped.
                alertDialogBuilder.setPositiveButton("Save", new SettingsDialogListener(activity, options, freshness, (byte) 1));
                alertDialogBuilder.show();
                return;
            }
            case 13: {
                Uri uri = MainActivity.CONTROLLER_URI;
                activity.startActivity(new Intent(activity, NfcAutomationsActivity.class));
                return;
            }
            case 14: {
                Uri uri = MainActivity.CONTROLLER_URI;
                // If no activity can open the link, the exception is swallowed and the action ends
                // without any message.
                try {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://shop.example/store/ice-link/?ref=fennolin_app")));
                    return;
                } catch (Exception ignored) {
                    return;
                }
            }
            case 15: {
                Uri uri = MainActivity.CONTROLLER_URI;
                activity.showMetrics();
                return;
            }
            case 16: {
                Uri uri = MainActivity.CONTROLLER_URI;
                activity.showConnectedLogs();
                return;
            }
            case 17: {
                Uri uri = MainActivity.CONTROLLER_URI;
                activity.startActivity(new Intent(activity, BackupSettingsActivity.class));
                return;
            }
            case 18: {
                Uri uri = MainActivity.CONTROLLER_URI;
                // The presence of a stored "recovery-envelope" entry marks backup as set up;
                // without it the dialog offers Restore and Enable rather than the backup's status.
                if (!((BackupStore) activity.importer.prefs).context.getSharedPreferences("encrypted-backup", Context.MODE_PRIVATE).contains("recovery-envelope")) {
                    AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
                    AlertParams alertParams = (AlertParams) alertDialogBuilder.target;
                    alertParams.title = "Encrypted Backup";
                    alertParams.message = "Optional backup for timers, event times, amounts, units, and notes. Photos and health readings are excluded. You need the recovery key to restore; FennoLin cannot recover a lost key.";
                    alertDialogBuilder.setNegativeButton("Cancel", null);
                    alertDialogBuilder.setNeutralButton("Restore", new MainDialogClickListener(activity, (byte) 14));
                    alertDialogBuilder.setPositiveButton("Enable", new MainDialogClickListener(activity, (byte) 15));
                    alertDialogBuilder.show();
                    return;
                }
                // A "last-success" value of 0, which is also the default when nothing is stored,
                // reads as no backup yet; any other value is formatted as a time relative to now.
                String lastSaved = ((Context) activity.importer.context).getSharedPreferences("encrypted-backup", Context.MODE_PRIVATE).getLong("last-success", 0L) == 0L ? "No successful backup yet" : "Last saved ".concat(TimeFormat.formatElapsed(((Context) activity.importer.context).getSharedPreferences("encrypted-backup", Context.MODE_PRIVATE).getLong("last-success", 0L), System.currentTimeMillis()));
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
                AlertParams alertParams = (AlertParams) alertDialogBuilder.target;
                alertParams.title = "Encrypted Backup";
                alertParams.message = lastSaved.concat("\n\nYour recovery key is required on another installation.");
                alertDialogBuilder.setNegativeButton("Done", null);
                alertDialogBuilder.setNeutralButton("Delete cloud backup", new MainDialogClickListener(activity, (byte) 16));
                alertDialogBuilder.setPositiveButton("Backup now", new MainDialogClickListener(activity, (byte) 17));
                alertDialogBuilder.show();
                return;
            }
            case 19: {
                Uri uri = MainActivity.CONTROLLER_URI;
                // Launches the export with a suggested file name and a null second argument.
                activity.chipAdapter.launch("fennolin-export.csv", null);
                return;
            }
            case 20: {
                Uri uri = MainActivity.CONTROLLER_URI;
                MainActivity mainActivity = this.activity;
                // Three paths: with no PIN stored, the setup form opens; with hiddenLogsMode
                // already on, the hidden screen opens directly; otherwise an unlock prompt is
                // shown.
                if (!mainActivity.getDialog().hasPin()) {
                    LinearLayout createVerticalLayout = mainActivity.createVerticalLayout();
                    createVerticalLayout.setPadding(mainActivity.dp(4), mainActivity.dp(4), mainActivity.dp(4), mainActivity.dp(4));
                    EditText newPinField = mainActivity.createLengthLimitedEditText("New PIN (4+ digits)");
                    EditText repeatPinField = mainActivity.createLengthLimitedEditText("Repeat PIN");
                    mainActivity.addLabeledField(createVerticalLayout, "PRIVACY PIN", newPinField, 4);
                    mainActivity.addLabeledField(createVerticalLayout, "CONFIRM", repeatPinField, 12);
                    createVerticalLayout.addView(mainActivity.createTextView(12.0f, mainActivity.secondaryTextColor, "This PIN only protects Hidden Logs. It is stored as a salted hash — there is no way to recover a forgotten PIN without clearing the hidden entries."), mainActivity.sectionLayoutParams(10));
                    AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(mainActivity);
                    AlertParams alertParams = (AlertParams) alertDialogBuilder.target;
                    alertParams.title = "Set a privacy PIN";
                    alertParams.view = createVerticalLayout;
                    alertDialogBuilder.setNegativeButton("Cancel", null);
                    // The listener receives both fields so it can compare the entered PIN with the
                    // repeated one.
                    alertDialogBuilder.setPositiveButton("Set PIN", new SettingsDialogListener(mainActivity, newPinField, repeatPinField, (byte) 3));
                    alertDialogBuilder.show();
                    return;
                } else if (mainActivity.hiddenLogsMode) {
                    mainActivity.showHiddenLogsScreen();
                    return;
                } else {
                    // Created before the prompt and handed to the unlock listener along with the
                    // store and the PIN field.
                    PhotoImportErrorTask photoImportErrorTask = new PhotoImportErrorTask(mainActivity, (byte) 7);
                    SecureSettingsStore pinStore = mainActivity.getDialog();
                    // While a cooldown is still running, no prompt is built at all; only the toast
                    // is shown.
                    if (pinStore.getPinCooldownRemainingMs() > 0L) {
                        mainActivity.showToast("Too many attempts. Try again in a minute.");
                        return;
                    }
                    EditText pinField = mainActivity.createLengthLimitedEditText("PIN");
                    LinearLayout createVerticalLayout = mainActivity.createVerticalLayout();
                    mainActivity.addLabeledField(createVerticalLayout, "PRIVACY PIN", pinField, 4);
                    AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(mainActivity);
                    AlertParams alertParams = (AlertParams) alertDialogBuilder.target;
                    alertParams.title = "Unlock Hidden Logs";
                    alertParams.view = createVerticalLayout;
                    alertDialogBuilder.setNegativeButton("Cancel", null);
                    alertDialogBuilder.setNeutralButton("Forgot PIN?", new MainDialogClickListener(mainActivity, (byte) 24));
                    alertDialogBuilder.setPositiveButton("Unlock", new DialogActionListener2(mainActivity, pinStore, pinField, photoImportErrorTask, (byte) 0));
                    alertDialogBuilder.show();
                    return;
                }
            }
            case 21: {
                Uri uri = MainActivity.CONTROLLER_URI;
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
                AlertParams alertParams = (AlertParams) alertDialogBuilder.target;
                alertParams.title = "FennoLin";
                alertParams.message = "Version 7.2.16\n\nA private, local-first timer and record for what matters to you.\n\nMade by J. Rivers";
                alertDialogBuilder.setPositiveButton("DONE", null);
                alertDialogBuilder.show();
                return;
            }
            case 22: {
                Uri uri = MainActivity.CONTROLLER_URI;
                // The stored boolean becomes a row index: false gives 0 (Off) and true gives 1
                // (On).
                int oledIndex = !activity.prefs.prefs.getBoolean("oled_black", false) ? 0 : 1;
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
                AlertParams alertParams = (AlertParams) alertDialogBuilder.target;
                alertParams.title = "OLED black";
                alertDialogBuilder.setSingleChoice(new String[]{"Off", "On"}, oledIndex, new MainDialogClickListener(activity, (byte) 20));
                alertDialogBuilder.setNegativeButton("Cancel", null);
                alertDialogBuilder.show();
                return;
            }
            case 23: {
                Uri uri = MainActivity.CONTROLLER_URI;
                // Opens onboarding with the replay_welcome extra set to true.
                activity.startActivity(new Intent(activity, OnboardingActivity.class).putExtra("replay_welcome", true));
                return;
            }
            case 24: {
                Uri uri = MainActivity.CONTROLLER_URI;
                try {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://shop.example/store/?ref=fennolin_about")));
                    return;
                } catch (Exception ignored) {
                    return;
                }
            }
            case 25: {
                Uri uri = MainActivity.CONTROLLER_URI;
                String[] accentOptions = {"Default", "Blue", "Teal", "Purple", "Green", "Orange", "Red", "Monochrome"};
                // The stored accent int is used directly as the row, with the default 0 selecting
                // "Default".
                int accent = activity.prefs.prefs.getInt("accent", 0);
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
                AlertParams alertParams = (AlertParams) alertDialogBuilder.target;
                alertParams.title = "App accent";
                alertDialogBuilder.setSingleChoice(accentOptions, accent, new MainDialogClickListener(activity, (byte) 11));
                alertDialogBuilder.setNegativeButton("Cancel", null);
                alertDialogBuilder.show();
                return;
            }
            case 26: {
                Uri uri = MainActivity.CONTROLLER_URI;
                String[] densityOptions = {"Compact \u2014 fit more cards, essential detail only", "Comfortable \u2014 the balanced default", "Large \u2014 roomier cards with more at a glance"};
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
                AlertParams alertParams = (AlertParams) alertDialogBuilder.target;
                alertParams.title = "Card density";
                // The activity supplies the preselected row directly; the listener with code 21
                // receives the tapped row.
                alertDialogBuilder.setSingleChoice(densityOptions, activity.getCardDensity(), new MainDialogClickListener(activity, (byte) 21));
                alertDialogBuilder.setNegativeButton("Cancel", null);
                alertDialogBuilder.show();
                return;
            }
            case 27: {
                Uri uri = MainActivity.CONTROLLER_URI;
                // Same boolean-to-row mapping as the OLED picker: false gives Off and true gives
                // On.
                int statusBarIndex = !activity.prefs.prefs.getBoolean("hide_status_bar", false) ? 0 : 1;
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
                AlertParams alertParams = (AlertParams) alertDialogBuilder.target;
                alertParams.title = "Hide status bar in app";
                alertDialogBuilder.setSingleChoice(new String[]{"Off", "On"}, statusBarIndex, new MainDialogClickListener(activity, (byte) 13));
                alertDialogBuilder.setNegativeButton("Cancel", null);
                alertDialogBuilder.show();
                return;
            }
            case 28: {
                Uri uri = MainActivity.CONTROLLER_URI;
                // Defaults to true, so with nothing stored the message describes the setting as on
                // and the button reads "Turn off".
                boolean keepAwake = activity.prefs.prefs.getBoolean("keep_screen_awake", true);
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
                // Only the message and the single positive button change with the state; the
                // listener receives the current value.
                AlertParams alertParams = (AlertParams) alertDialogBuilder.target;
                alertParams.title = "Keep screen awake";
                alertParams.message = keepAwake ? "FennoLin will keep the display on while it is visible. The screen sleeps normally as soon as you leave the app." : "Turn this on to use FennoLin as an always-visible timer display while the app is open.";
                alertDialogBuilder.setNegativeButton("Cancel", null);
                if (keepAwake) {
                    turnOnLabel = "Turn off";
                }
                alertDialogBuilder.setPositiveButton(turnOnLabel, new SettingsToggleListener(activity, keepAwake, (byte) 1));
                alertDialogBuilder.show();
                return;
            }
            default: {
                Uri uri = MainActivity.CONTROLLER_URI;
                String[] motionOptions = {"Reduced \u2014 minimal movement", "Smooth \u2014 restrained transitions", "Expressive \u2014 more physical"};
                int[] motionLevels = {1, 2, 3};
                // Maps the stored style to a row: 1 or less gives 0 (Reduced), 2 gives 1 (Smooth),
                // and anything higher keeps 2 (Expressive). motionLevels lets the listener turn a
                // picked row back into 1, 2 or 3.
                if (activity.getMotionStyle() <= 1) {
                    motionIndex = 0;
                } else if (activity.getMotionStyle() == 2) {
                    motionIndex = 1;
                }
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
                AlertParams alertParams = (AlertParams) alertDialogBuilder.target;
                alertParams.title = "Motion style";
                alertDialogBuilder.setSingleChoice(motionOptions, motionIndex, new ChoiceClickListener(activity, motionLevels, (byte) 5));
                alertDialogBuilder.setNegativeButton("Cancel", null);
                alertDialogBuilder.show();
                return;
            }
        }
    }
}
