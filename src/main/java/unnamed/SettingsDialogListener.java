/*
 * One DialogInterface click handler shared by many settings and NFC-automation dialogs. The mode
 * byte picks the branch, and the two Object fields carry per-dialog data that each branch casts
 * back to its real type: lists, arrays, EditTexts, a DeviceEntry, a key string or an
 * ActionRequest. Modes 0 to 5 expect a MainActivity and later modes an NfcAutomationsActivity.
 * Modes 0, 4, 6 and the default use the click index i to pick from their data or to choose the
 * time offset. Branches end by showing a toast, saving through a store and repopulating, or
 * opening a follow-up dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.net.Uri;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import com.fennolin.app.MainActivity;
import com.fennolin.app.NfcAutomationsActivity;

import java.util.ArrayList;

public final class SettingsDialogListener implements DialogInterface.OnClickListener {
    public final byte mode;
    public final BaseActivity activity;
    public final Object automation;
    public final Object payload;

    /**
     * The second argument becomes payload and the third becomes automation. Only the mode branch
     * knows their types, so a mismatched pair fails with a ClassCastException at click time.
     */
    public SettingsDialogListener(BaseActivity baseActivity, Object payload, Object automation, byte mode) {
        this.mode = mode;
        this.activity = baseActivity;
        this.payload = payload;
        this.automation = automation;
    }

    /**
     * Fixes mode 6. The request goes into automation and the list of item ids into payload.
     */
    public SettingsDialogListener(NfcAutomationsActivity nfcAutomationsActivity, ActionRequest actionRequest, ArrayList choices) {
        this.mode = 6;
        this.activity = nfcAutomationsActivity;
        this.automation = actionRequest;
        this.payload = choices;
    }

    // The mode selects which dialog this listener was created for.
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        byte b = this.mode;
        BaseActivity baseActivity = this.activity;
        Object payloadValue = this.payload;
        Object automationValue = this.automation;
        switch (b) {
            case 0: {
                MainActivity mainActivity = (MainActivity) baseActivity;
                ArrayList names = (ArrayList) automationValue;
                ArrayList ids = (ArrayList) payloadValue;
                Uri uri = MainActivity.CONTROLLER_URI;
                // The same i indexes both lists, so names and ids must be parallel. An index past
                // either list throws.
                mainActivity.showInviteDialog((String) names.get(i), ((Long) ids.get(i)).longValue());
                return;
            }
            case 1: {
                MainActivity mainActivity = (MainActivity) baseActivity;
                boolean[] flags = (boolean[]) payloadValue;
                long[] times = (long[]) automationValue;
                Uri uri = MainActivity.CONTROLLER_URI;
                // Saves both flags and the first time value. The toast reflects only the first
                // flag.
                BpmSettings.save(mainActivity, flags[0], flags[1], times[0]);
                mainActivity.showToast(flags[0] ? "Live heart rate on log: on" : "Live heart rate on log: off");
                // The settings view is rebuilt only when screenState is 6. Any other screen keeps
                // what it shows.
                if (mainActivity.screenState == 6) {
                    mainActivity.showSettings();
                    return;
                }
                return;
            }
            case 2: {
                MainActivity mainActivity = (MainActivity) baseActivity;
                DeviceEntry deviceEntry = (DeviceEntry) payloadValue;
                EditText keyInput = (EditText) automationValue;
                Uri uri = MainActivity.CONTROLLER_URI;
                try {
                    // Catches IllegalArgumentException before the general Exception, as Java
                    // requires for a subclass. Its message is shown as is, while any other failure
                    // gets a generic toast.
                    mainActivity.bleScanner.savePairingKey(deviceEntry, keyInput.getText().toString());
                    mainActivity.showToast("Pairing key saved securely on this phone");
                    mainActivity.showConnectedDevices();
                    return;
                } catch (IllegalArgumentException e) {
                    mainActivity.showToast(e.getMessage());
                    return;
                } catch (Exception e) {
                    mainActivity.showToast("Couldn't securely save the pairing key.");
                    return;
                }
            }
            case 3: {
                MainActivity mainActivity = (MainActivity) baseActivity;
                EditText pinInput = (EditText) payloadValue;
                EditText confirmInput = (EditText) automationValue;
                Uri uri = MainActivity.CONTROLLER_URI;
                String pin = UiStateHelpers.getTrimmedText(pinInput);
                String confirmation = UiStateHelpers.getTrimmedText(confirmInput);
                // Validity is checked before matching, so an invalid PIN reports the digit rule
                // even when the two entries also differ.
                if (!SecureSettingsStore.isValidSecret(pin)) {
                    mainActivity.showToast("Use at least 4 digits.");
                    return;
                } else if (!pin.equals(confirmation)) {
                    mainActivity.showToast("PINs do not match.");
                    return;
                } else {
                    SecureSettingsStore settingsStore = mainActivity.getDialog();
                    // The nested conditional yields a status: 6 when a PIN already exists, 5 for
                    // an invalid secret, and otherwise setPin's result on the trimmed PIN. Only 1
                    // opens the hidden logs, so an existing PIN (status 6) leads to the failure
                    // toast.
                    if ((!settingsStore.hasPin() ? !SecureSettingsStore.isValidSecret(pin) ? 5 : settingsStore.setPin(pin.trim()) : 6) == 1) {
                        mainActivity.hiddenLogsMode = true;
                        mainActivity.applyEntranceAnimation(mainActivity.rootFrame);
                        mainActivity.showHiddenLogsScreen();
                    } else {
                        mainActivity.showToast("Could not set the PIN.");
                    }
                    return;
                }
            }
            case 4: {
                MainActivity mainActivity = (MainActivity) baseActivity;
                long[] selectedTime = (long[]) payloadValue;
                TextView timeLabel = (StyledButton) automationValue;
                Uri uri = MainActivity.CONTROLLER_URI;
                // Index 4 opens a date picker at the current selection, passing the same array and
                // label to a TaskDispatcher. The time label is not changed here.
                if (i == 4) {
                    mainActivity.showDatePicker(selectedTime[0], new TaskDispatcher(selectedTime, timeLabel, (byte) 3));
                    return;
                }
                long currentTimeMillis = System.currentTimeMillis();
                // Indexes map to minutes before now: 0 means now, 1 ten, 2 thirty, and any other
                // index sixty. For example, i = 2 gives now − 30 × 60000 = now − 1,800,000 ms.
                selectedTime[0] = i != 0 ? currentTimeMillis - (i == 1 ? 10L : i == 2 ? 30L : 60L) * 60000 : currentTimeMillis;
                // The label shows Now for index 0 and the formatted time otherwise. The run of
                // spaces stays part of the label text.
                timeLabel.setText("Time                                      " + (i == 0 ? "Now" : MainActivity.formatTime(selectedTime[0])) + "  ›");
                return;
            }
            case 5: {
                MainActivity mainActivity = (MainActivity) baseActivity;
                String recoveryKey = (String) payloadValue;
                EditText keyInput = (EditText) automationValue;
                Uri uri = MainActivity.CONTROLLER_URI;
                // The match ignores case and surrounding whitespace of the typed key. The stored
                // key is trimmed only when it is passed to enable.
                if (!recoveryKey.equalsIgnoreCase(keyInput.getText().toString().trim())) {
                    mainActivity.showToast("Recovery keys do not match");
                    return;
                }
                try {
                    AppCoordinator coordinator = mainActivity.appCoordinator;
                    // A failure in validation or in enabling lands in the catch and shows the
                    // failure toast. The background thread starts only after both succeed.
                    AppCoordinator.requireValidRecoveryKey(recoveryKey);
                    ((EncryptedBackup) coordinator.backup).enable(recoveryKey.trim());
                    mainActivity.showToast("Backing up securely…");
                    // The backup work runs on a separate named thread so the click returns at
                    // once.
                    new Thread(new PhotoImportErrorTask(mainActivity, (byte) 11), "FennoLinBackup").start();
                    return;
                } catch (Exception e) {
                    mainActivity.showToast("Encrypted Backup could not be enabled");
                    return;
                }
            }
            case 6: {
                NfcAutomationsActivity nfcActivity = (NfcAutomationsActivity) baseActivity;
                ActionRequest actionRequest = (ActionRequest) automationValue;
                ArrayList itemIds = (ArrayList) payloadValue;
                int code = NfcAutomationsActivity.defaultCode;
                // Copies the request with the chosen item id in the target slot and keeps the
                // token, name, action, amount and note. The list is then repopulated to show the
                // change.
                nfcActivity.store.saveSession(actionRequest.copy(actionRequest.token, actionRequest.name, ((Long) itemIds.get(i)).longValue(), actionRequest.action, actionRequest.amount, actionRequest.note));
                nfcActivity.populateActions();
                return;
            }
            case 7: {
                NfcAutomationsActivity nfcActivity = (NfcAutomationsActivity) baseActivity;
                EditText labelInput = (EditText) payloadValue;
                ActionRequest actionRequest = (ActionRequest) automationValue;
                int code = NfcAutomationsActivity.defaultCode;
                String label = UiStateHelpers.getTrimmedText(labelInput);
                // An empty label closes the dialog with nothing saved.
                if (label.isEmpty()) {
                    return;
                }
                nfcActivity.store.saveSession(actionRequest.copy(actionRequest.token, label, actionRequest.targetId, actionRequest.action, actionRequest.amount, actionRequest.note));
                nfcActivity.populateActions();
                return;
            }
            default: {
                NfcAutomationsActivity nfcActivity = (NfcAutomationsActivity) baseActivity;
                int[] actions = (int[]) payloadValue;
                ActionRequest actionRequest = (ActionRequest) automationValue;
                int code = NfcAutomationsActivity.defaultCode;
                // Actions 2 and 6 need a value first, so they open a second dialog. Its Save
                // button uses a PresetValueListener in mode 0 for the amount or mode 1 for the
                // note. Every other action is saved at once with an empty value.
                int action = actions[i];
                if (action == 2) {
                    EditText amountInput = new EditText(nfcActivity);
                    // number with decimal point
                    amountInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    amountInput.setText(actionRequest.amount);
                    AlertDialogBuilder builder = new AlertDialogBuilder(nfcActivity);
                    ((AlertParams) builder.target).title = "Amount to log";
                    ((AlertParams) builder.target).view = amountInput;
                    builder.setPositiveButton("Save", new PresetValueListener(nfcActivity, amountInput, actionRequest, action, (byte) 0));
                    // A null listener makes Cancel simply dismiss the dialog.
                    builder.setNegativeButton("Cancel", null);
                    builder.show();
                } else if (action == 6) {
                    EditText noteInput = new EditText(nfcActivity);
                    // text with sentence capitalization
                    noteInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                    noteInput.setText(actionRequest.note);
                    AlertDialogBuilder builder = new AlertDialogBuilder(nfcActivity);
                    ((AlertParams) builder.target).title = "Preset note";
                    ((AlertParams) builder.target).message = "Stored on this phone and attached to each log this tag creates. Never written to the tag.";
                    ((AlertParams) builder.target).view = noteInput;
                    builder.setPositiveButton("Save", new PresetValueListener(nfcActivity, noteInput, actionRequest, action, (byte) 1));
                    builder.setNegativeButton("Cancel", null);
                    builder.show();
                } else {
                    nfcActivity.store.saveSession(actionRequest.withAction(action, ""));
                    nfcActivity.populateActions();
                }
                return;
            }
        }
    }
}
