/*
 * Handles an NDEF tag scan from start to finish. onCreate takes the shared store and executor from
 * the application object, then hands the launching intent to handleIntent. handleIntent turns the
 * first NDEF message into a token, finds the stored automation rule with that token and passes it
 * to runAutomation. runAutomation executes the rule under the executor's lock and maps the
 * returned outcome code to one result: a toast, a dialog, a hand-off to MainActivity or
 * NfcProgramTagActivity, or a plain close. Most outcomes that carried out an action also record a
 * last-run time on the rule through the store.
 */
package com.fennolin.app;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.nfc.NdefMessage;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.widget.Toast;

import java.util.ArrayList;

import unnamed.AppHolder;
import unnamed.TypedWrapper;
import unnamed.TaggedEvent;
import unnamed.ActionRequest;
import unnamed.AutomationRule;
import unnamed.Strings;
import unnamed.IntervalConfirmListener;
import unnamed.BaseActivity;
import unnamed.SettingsPrefs;
import unnamed.PremiumGate;
import unnamed.DialogActionListener3;
import unnamed.RestoreManager;
import unnamed.NfcCancelListener;
import unnamed.MalformedPayloadException;
import unnamed.FriendSessionStore;
import unnamed.AlertParams;
import unnamed.RefreshTask;
import unnamed.TokenParser;
import unnamed.IntervalFormat;
import unnamed.ChoiceClickListener;
import unnamed.HapticFeedback;
import unnamed.DispatchAdapter;
import unnamed.AlertDialogBuilder;
import unnamed.ComponentHolder;
import unnamed.BackgroundTask;

/**
 * Transparent dispatch activity for NDEF_DISCOVERED intents: parses the
 * tag token, looks up the matching automation, runs it and reports the
 * outcome through toasts, dialogs or by opening the main activity.
 */
public final class NfcDispatchActivity extends BaseActivity {

    public static final int DEFAULT_CODE = 0;

    /**
     * There is one parser per activity instance. handleIntent gives it the first NDEF message, or
     * null, and treats a null result as a tag that isn't FennoLin's. A MalformedPayloadException
     * is treated as a damaged or newer-format tag.
     */
    public final TokenParser tokenParser = new TokenParser(new TypedWrapper((byte) 7));
    /**
     * onCreate sets this to the application's shared nfcHelper, so every instance of this activity
     * holds the same object. runAutomation locks on it around each handleTap call.
     */
    public RestoreManager executor;
    /**
     * This is the application-wide store. handleIntent scans its secondary list under its lock for
     * a matching token, and recordAutomationRun saves rules back through it.
     */
    public FriendSessionStore store;
    public PremiumGate tagCoordinator;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setShowWhenLocked and setTurnScreenOn exist from API 27 (O_MR1) on. With them the
        // dispatch UI can appear over the lockscreen and wake the screen, which is why
        // runAutomation checks the keyguard before naming a log.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
        }

        // store must be set before handleIntent runs at the end of onCreate, because the token
        // lookup locks on it.
        store = FennoLinApp.instance.getStore();
        FennoLinApp app = FennoLinApp.instance;
        RestoreManager manager;
        // Lazily create the app-wide executor on first use.
        synchronized (app) {
            // The null check and the assignment both happen inside the lock on the application
            // object. Two activity instances created at once therefore can't each build a
            // RestoreManager; the second one sees the first one's.
            if (app.nfcHelper == null) {
                DispatchAdapter adapter = new DispatchAdapter(app, (byte) 10);
                AppHolder holder = new AppHolder(app);
                TypedWrapper wrapper = new TypedWrapper(app, (byte) 0);
                // Receipts go to a private preferences file of their own, separate from the
                // fennolin_settings file read elsewhere in this class.
                SharedPreferences sharedPreferences = app.getApplicationContext()
                        .getSharedPreferences("nfc_dispatch_receipts", Context.MODE_PRIVATE);
                SettingsPrefs receipts = new SettingsPrefs(sharedPreferences);
                // Every collaborator is assigned before the object is published through
                // app.nfcHelper. Code that reads that field under the app lock never sees a partly
                // filled manager.
                RestoreManager created = new RestoreManager();
                created.context = adapter;
                created.prefs = holder;
                created.stagingDir = receipts;
                created.pendingManifest = wrapper;
                app.nfcHelper = created;
                AppHolder activeHolder = new AppHolder(app);
                // archiveReader is set under the manager's own lock, the same lock runAutomation
                // holds while calling handleTap.
                synchronized (created) {
                    created.archiveReader = activeHolder;
                }
            }
            // The field is read inside the app lock, so a manager published by another thread is
            // seen here.
            manager = app.nfcHelper;
        }
        executor = manager;
        ComponentHolder scheduler = FennoLinApp.instance.alarmScheduler;
        tagCoordinator = new PremiumGate(scheduler, store);
        // The launching intent is handled last, once executor, store and tagCoordinator are ready.
        handleIntent(getIntent());
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the newest tag, although handleIntent replaces
        // it with an empty Intent straight away.
        setIntent(intent);
        handleIntent(intent);
    }

    public final void handleIntent(Intent intent) {
        // Detach the consumed intent so it is not handled a second time.
        setIntent(new Intent());
        Log.i("FennoLinNFC", "handle: action=" + (intent == null ? "null" : intent.getAction()));
        // Any intent other than NDEF_DISCOVERED closes the activity without a message. That
        // includes null and the empty Intent left behind by an earlier pass.
        if (intent == null || !NfcAdapter.ACTION_NDEF_DISCOVERED.equals(intent.getAction())) {
            finish();
            return;
        }

        final String token;
        try {
            // Only the first message is parsed. A missing or empty extra, or a first element that
            // is not an NdefMessage, leaves message null, and the parser is still called with that
            // null.
            Parcelable[] messages = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
            NdefMessage message = null;
            if (messages != null && messages.length != 0 && messages[0] instanceof NdefMessage) {
                message = (NdefMessage) messages[0];
            }
            token = tokenParser.parse(message);
        } catch (MalformedPayloadException e) {
            // Log only the typed reason, never the payload bytes.
            int code = e.code;
            Log.w("FennoLinNFC", "handle: malformed payload "
                    + (code == 1 ? "EMPTY"
                    : code == 2 ? "MALFORMED"
                    : code == 3 ? "UNKNOWN_VERSION"
                    : code == 4 ? "OVERSIZED" : "null"));
            // The update prompt appears only when Strings.codeOf(e.code) returns 2. Every other
            // result, including codes outside 1 to 4, gets the damaged-tag message.
            final String msg = Strings.codeOf(e.code) != 2
                    ? "This FennoLin tag is damaged or was only partly written."
                    : "This tag was written by a newer FennoLin. Update the app.";
            showToastAndFinish(msg);
            return;
        }
        // Only the first six characters of the token reach the log, followed by an ellipsis. A
        // four-character token, for example, is logged whole plus the ellipsis.
        Log.i("FennoLinNFC",
                "handle: token=" + (token == null ? "null" : token.substring(0, Math.min(6, token.length())) + "\u2026"));
        // A null token that came without an exception gets the not-a-FennoLin-tag toast and the
        // activity closes.
        if (token == null) {
            showToastAndFinish("This isn't a FennoLin tag.");
            return;
        }

        // Exact token match against the stored automations.
        AutomationRule rule = null;
        // The list is read under the store's lock, and the loop stops at the first match. If two
        // rules share a token, the one earlier in the list wins.
        synchronized (store) {
            for (Object entry : (ArrayList<?>) store.secondary) {
                AutomationRule r = (AutomationRule) entry;
                if (token.equals(r.token)) {
                    rule = r;
                    break;
                }
            }
        }

        if (rule == null) {
            Log.i("FennoLinNFC", "handle: no automation for token -> first-scan assignment");
            // Unknown token: hand it to the tag assignment screen.
            startActivity(new Intent(this, NfcProgramTagActivity.class)
                    .putExtra("adopt_token", token));
            // The token travels as the adopt_token extra and this activity closes at once, so the
            // tag screen takes over the rest of the flow.
            finish();
            return;
        }

        String actionName;
        // These names are used only for the log line below. Codes outside 1 to 14 are logged as
        // "null", and the rule still runs.
        switch (rule.action) {
            case 1:
                actionName = "LOG_ONE";
                break;
            case 2:
                actionName = "LOG_AMOUNT";
                break;
            case 3:
                actionName = "OPEN_LOG";
                break;
            case 4:
                actionName = "MEASURE_HEART";
                break;
            case 5:
                actionName = "MEASURE_RESPIRATORY";
                break;
            case 6:
                actionName = "LOG_WITH_METADATA";
                break;
            case 7:
                actionName = "OPEN_DETAILED_LOG";
                break;
            case 8:
                actionName = "UNDO_LAST_LOG";
                break;
            case 9:
                actionName = "OPEN_QUICK_SHEET";
                break;
            case 10:
                actionName = "FAST_START";
                break;
            case 11:
                actionName = "FAST_END";
                break;
            case 12:
                actionName = "FAST_TOGGLE";
                break;
            case 13:
                actionName = "LOG_WATER";
                break;
            case 14:
                actionName = "LOG_COFFEE";
                break;
            default:
                actionName = "null";
                break;
        }
        // confirmMode is only logged here. runAutomation never reads it, so the CONFIRM_REQUIRED
        // branch depends solely on what handleTap returns.
        int confirmation = rule.confirmMode;
        Log.i("FennoLinNFC", "handle: automation id=" + rule.id + " target=" + rule.targetId
                + " action=" + actionName
                + " confirm=" + (confirmation == 1 ? "INSTANT" : confirmation == 2 ? "CONFIRM_FIRST" : "null")
                + " enabled=" + rule.enabled);

        // A fresh scan always starts with confirmed set to false.
        runAutomation(rule, false);
    }

    /**
     * The label shown for an outcome, or a neutral "this log" when there
     * is none.
     */
    public static String logLabel(TaggedEvent outcome) {
        // Both null and empty labels fall back, so prompts built from this text show "this log"
        // rather than a blank name. outcome itself must not be null.
        String b = outcome.label;
        if (b == null || b.isEmpty()) {
            return "this log";
        }
        return b;
    }

    /** Haptic confirmation, widget refresh and a short toast, then a delayed close. */
    public final void showHapticToastAndFinish(String toast) {
        // haptic_style is read from fennolin_settings on every call, defaults to 2 when unset, and
        // is mapped through Strings.hapticStyle.
        HapticFeedback feedback = new HapticFeedback(this);
        feedback.style = Strings.hapticStyle(
                getSharedPreferences("fennolin_settings", MODE_PRIVATE).getInt("haptic_style", 2));
        feedback.perform(getWindow().getDecorView(), HapticFeedbackConstants.CONFIRM);
        // The refresh runs on its own thread, so starting it before the toast doesn't delay the
        // feedback.
        refreshInBackground();
        Toast.makeText(this, toast, Toast.LENGTH_SHORT).show();
        // Closing is left to the BackgroundTask posted after 150 ms, unlike showToastAndFinish,
        // which calls finish right away.
        getWindow().getDecorView().postDelayed(new BackgroundTask(this, (byte) 1), 150L);
    }

    /** Long toast, then close. */
    public final void showToastAndFinish(String message) {
        // The long toast stays on screen after finish() because the system shows toasts, not this
        // activity's window.
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        finish();
    }

    /** Executes a rule and routes the outcome. */
    public final void runAutomation(AutomationRule rule, boolean confirmed) {
        final TaggedEvent outcome;
        try {
            // handleTap runs while holding the lock on the shared nfcHelper, so taps from separate
            // instances or threads execute one at a time.
            synchronized (executor) {
                outcome = executor.handleTap((ActionRequest) rule, confirmed, false);
            }
        } catch (RuntimeException e) {
            Log.e("FennoLinNFC", "run: executor threw", e);
            showToastAndFinish("This tag's saved action is invalid. Reconfigure it in FennoLin.");
            return;
        }
        String outcomeName;
        // outcome.count carries the raw outcome kind. The names here serve only the log line
        // below.
        switch (outcome.count) {
            case 1:
                outcomeName = "LOGGED";
                break;
            case 2:
                outcomeName = "OPEN_REQUESTED";
                break;
            case 3:
                outcomeName = "MEASURE_REQUESTED";
                break;
            case 4:
                outcomeName = "CONFIRM_REQUIRED";
                break;
            case 5:
                outcomeName = "INTERVAL_GUARD";
                break;
            case 6:
                outcomeName = "TARGET_MISSING";
                break;
            case 7:
                outcomeName = "DISABLED";
                break;
            case 8:
                outcomeName = "DUPLICATE_IGNORED";
                break;
            case 9:
                outcomeName = "LOG_FAILED";
                break;
            case 10:
                outcomeName = "OPEN_DETAILED_REQUESTED";
                break;
            case 11:
                outcomeName = "QUICK_SHEET_REQUESTED";
                break;
            case 12:
                outcomeName = "UNDONE";
                break;
            case 13:
                outcomeName = "UNDO_NOT_ELIGIBLE";
                break;
            case 14:
                outcomeName = "FAST_STARTED";
                break;
            case 15:
                outcomeName = "FAST_ENDED";
                break;
            case 16:
                outcomeName = "FAST_UNCHANGED";
                break;
            default:
                outcomeName = "null";
                break;
        }
        Log.i("FennoLinNFC", "run: confirmed=" + confirmed
                + " outcome=" + outcomeName
                + " createdEventId=" + outcome.timestamp + " amount=" + outcome.detail);

        // With lockscreen privacy on and the device locked, surfaces use
        // neutral wording instead of naming the log.
        boolean onLockscreen = false;
        // The privacy preference defaults to true, so when it was never written, onLockscreen
        // follows the keyguard. With privacy off, onLockscreen stays false and full labels show
        // even over a locked screen.
        if (getApplicationContext()
                .getSharedPreferences("fennolin_settings", MODE_PRIVATE)
                .getBoolean("nfc_lockscreen_privacy", true)) {
            KeyguardManager km = getSystemService(KeyguardManager.class);
            // A missing KeyguardManager counts as unlocked.
            onLockscreen = km != null && km.isKeyguardLocked();
        }

        // This switch uses Strings.codeOf(outcome.count), not the raw kind logged above, so the
        // labels are one lower than the raw values. Any code without a case, including 7, closes
        // the activity with no message and does not record a run.
        switch (Strings.codeOf(outcome.count)) {
            case 0: // LOGGED
                // The run is recorded before any feedback. recordAutomationRun swallows its own
                // failures, so a failed save can't stop the toast.
                recordAutomationRun((AutomationRule) outcome.source);
                showLogToast(outcome, onLockscreen);
                return;

            case 1: { // OPEN_REQUESTED
                recordAutomationRun((AutomationRule) outcome.source);
                // The target id goes out as the nfc_open_item extra. NEW_TASK with CLEAR_TOP
                // brings an existing MainActivity forward and clears activities above it.
                long targetId = ((AutomationRule) outcome.source).targetId;
                Uri uri = MainActivity.CONTROLLER_URI;
                startActivity(new Intent(this, MainActivity.class)
                        .setAction("com.fennolin.app.NFC_AUTOMATION")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .putExtra("nfc_open_item", targetId));
                finish();
                return;
            }

            case 2: { // MEASURE_REQUESTED
                recordAutomationRun((AutomationRule) outcome.source);
                AutomationRule target = (AutomationRule) outcome.source;
                long targetId = target.targetId;
                // The heart flag is true only when the rule's action is 4. Any other action that
                // produced this outcome sends false.
                boolean heartMetric = target.action == 4; // MEASURE_HEART
                Uri uri = MainActivity.CONTROLLER_URI;
                startActivity(new Intent(this, MainActivity.class)
                        .setAction("com.fennolin.app.NFC_AUTOMATION")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .putExtra("nfc_measure_item", targetId)
                        .putExtra("nfc_measure_heart", heartMetric));
                finish();
                return;
            }

            case 3: { // CONFIRM_REQUIRED
                AlertDialogBuilder b = new AlertDialogBuilder(this);
                AlertParams params = (AlertParams) b.target;
                // On the lockscreen, both title and message avoid the log's name. Otherwise the
                // title comes from logLabel.
                params.title = onLockscreen ? "FennoLin" : logLabel(outcome);
                String message;
                if (onLockscreen) {
                    message = "Confirm this FennoLin action?";
                } else {
                    // The prompt wording keys off Strings.codeOf(action), not the raw action.
                    // Results 1 to 4 get their own wording; any other result asks to log the label
                    // now.
                    int ca = Strings.codeOf(((AutomationRule) outcome.source).action);
                    message = ca == 1
                            ? "Log " + ((AutomationRule) outcome.source).amount + " for " + logLabel(outcome) + "?"
                            : ca == 2
                            ? "Open " + logLabel(outcome) + "?"
                            : ca == 3
                            ? "Measure heart rate for " + logLabel(outcome) + "?"
                            : ca == 4
                            ? "Measure respiratory rate for " + logLabel(outcome) + "?"
                            : "Log " + logLabel(outcome) + " now?";
                }
                params.message = message;
                b.setNegativeButton("Cancel", new DialogActionListener3(this, (byte) 0));
                String positive;
                if (onLockscreen) {
                    positive = "Continue";
                } else {
                    int ca = Strings.codeOf(((AutomationRule) outcome.source).action);
                    // The button text follows the same codeOf result as the prompt: 2 opens, 3 or
                    // 4 measures, and anything else logs.
                    positive = ca == 2 ? "Open" : (ca == 3 || ca == 4 ? "Measure" : "Log");
                }
                // The positive button is handed the rule that was passed to this method, not
                // outcome.source.
                b.setPositiveButton(positive, new ChoiceClickListener(this, rule, (byte) 16));
                // A dismissed confirmation must also end the activity.
                params.onCancelListener = new NfcCancelListener(this, (byte) 1);
                b.show();
                return;
            }

            case 4: { // INTERVAL_GUARD
                AlertDialogBuilder g = new AlertDialogBuilder(this);
                AlertParams params = (AlertParams) g.target;
                // outcome.duration is formatted by IntervalFormat.formatRemaining only when
                // details may be shown. The lockscreen text never reveals the remaining time.
                params.title = onLockscreen ? "FennoLin" : "Configured interval remaining";
                params.message = onLockscreen
                        ? "Open FennoLin to review this configured interval."
                        : IntervalFormat.formatRemaining(outcome.duration)
                        + "\n\nThis interval was configured by you. FennoLin does not "
                        + "determine dosing instructions.";
                g.setNegativeButton("Cancel", new DialogActionListener3(this, (byte) 1));
                // The listener receives onLockscreen and the rule, and the button reads Open
                // instead of Log anyway when the screen is locked.
                g.setPositiveButton(onLockscreen ? "Open" : "Log anyway",
                        new IntervalConfirmListener(this, onLockscreen, rule));
                params.onCancelListener = new NfcCancelListener(this, (byte) 2);
                g.show();
                return;
            }

            case 5: { // TARGET_MISSING
                AlertDialogBuilder m = new AlertDialogBuilder(this);
                AlertParams params = (AlertParams) m.target;
                // No run is recorded and no toast is shown here. The dialog's buttons and cancel
                // listener decide what happens next.
                params.title = "Tag needs reassigning";
                params.message = "The log this NFC tag pointed to was removed. "
                        + "This NFC tag needs to be reassigned.";
                m.setNegativeButton("Later", new DialogActionListener3(this, (byte) 2));
                m.setPositiveButton("Manage tags", new DialogActionListener3(this, (byte) 3));
                params.onCancelListener = new NfcCancelListener(this, (byte) 0);
                m.show();
                return;
            }

            case 6: // DISABLED
                // A disabled rule records no run, so its last-run time is left as it was.
                showToastAndFinish("This tag's automation is turned off.");
                return;

            case 8: // LOG_FAILED
                // A failed log records no run either. The message tells the user that a retry is
                // needed.
                showToastAndFinish("Couldn't save that log. Nothing was recorded \u2014 try again.");
                return;

            case 9: { // OPEN_DETAILED_REQUESTED
                recordAutomationRun((AutomationRule) outcome.source);
                long targetId = ((AutomationRule) outcome.source).targetId;
                Uri uri = MainActivity.CONTROLLER_URI;
                startActivity(new Intent(this, MainActivity.class)
                        .setAction("com.fennolin.app.NFC_AUTOMATION")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .putExtra("nfc_detail_item", targetId));
                finish();
                return;
            }

            case 10: { // QUICK_SHEET_REQUESTED
                // No target id is sent here; the quick sheet is requested by the boolean extra
                // alone.
                recordAutomationRun((AutomationRule) outcome.source);
                Uri uri = MainActivity.CONTROLLER_URI;
                startActivity(new Intent(this, MainActivity.class)
                        .setAction("com.fennolin.app.NFC_AUTOMATION")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .putExtra("nfc_quick_sheet", true));
                finish();
                return;
            }

            case 11: { // UNDONE
                recordAutomationRun((AutomationRule) outcome.source);
                // This is the only toast path that waits 900 ms instead of 150 before its
                // BackgroundTask, and it gives no haptic feedback.
                refreshInBackground();
                Toast.makeText(this,
                        onLockscreen ? "FennoLin action completed"
                                : Strings.build(new StringBuilder("Removed last "), outcome.label, " log"),
                        Toast.LENGTH_SHORT).show();
                getWindow().getDecorView().postDelayed(new BackgroundTask(this, (byte) 1), 900L);
                return;
            }

            case 12: // UNDO_NOT_ELIGIBLE
                // No run is recorded when there is nothing to undo.
                showToastAndFinish(onLockscreen ? "Open FennoLin to review this log."
                        : Strings.build(new StringBuilder("No recent "), outcome.label, " log to undo."));
                return;

            case 13: // FAST_STARTED
                // FAST_STARTED and FAST_ENDED record a run before the haptic toast. FAST_UNCHANGED
                // below does not.
                recordAutomationRun((AutomationRule) outcome.source);
                showHapticToastAndFinish(onLockscreen ? "FennoLin action completed"
                        : "Fast started \u00b7 " + outcome.label);
                return;

            case 14: // FAST_ENDED
                recordAutomationRun((AutomationRule) outcome.source);
                showHapticToastAndFinish(onLockscreen ? "FennoLin action completed"
                        : "Fast ended \u00b7 " + outcome.label);
                return;

            case 15: // FAST_UNCHANGED
                // Haptic feedback and a refresh still happen even though nothing changed and no
                // run is recorded.
                showHapticToastAndFinish(onLockscreen ? "FennoLin action completed"
                        : "No change \u00b7 " + outcome.label);
                return;

            default:
                finish();
                return;
        }
    }

    /** Stores the run time on the rule; failures are ignored. */
    public final void recordAutomationRun(AutomationRule rule) {
        // A null rule returns quietly, so callers can pass outcome.source without checking it
        // first.
        if (rule == null) return;
        try {
            // The rule returned by withLastRun, stamped with System.currentTimeMillis(), is what
            // gets saved.
            store.saveSession((ActionRequest) rule.withLastRun(System.currentTimeMillis()));
        } catch (RuntimeException e) {
            // Metadata must never turn a successful log into a retry.
        }
    }

    /** Haptic confirmation and a "Logged …" toast, then a delayed close. */
    public final void showLogToast(TaggedEvent outcome, boolean onLockscreen) {
        HapticFeedback feedback = new HapticFeedback(this);
        feedback.style = Strings.hapticStyle(
                getSharedPreferences("fennolin_settings", MODE_PRIVATE).getInt("haptic_style", 2));
        feedback.perform(getWindow().getDecorView(), HapticFeedbackConstants.CONFIRM);
        refreshInBackground();
        // outcome.detail is used directly, so it must not be null. An empty detail drops the
        // suffix; for example, label Water with detail 250 ml gives "Logged Water · 250 ml".
        String toast = onLockscreen ? "FennoLin action completed"
                : "Logged " + outcome.label
                + (outcome.detail.isEmpty() ? "" : " \u00b7 " + outcome.detail);
        Toast.makeText(this, toast, Toast.LENGTH_SHORT).show();
        getWindow().getDecorView().postDelayed(new BackgroundTask(this, (byte) 1), 150L);
    }

    /** Runs the refresh task on a one-shot background thread. */
    public final void refreshInBackground() {
        // The application context is captured so the thread doesn't keep this short-lived activity
        // alive.
        final Context app = getApplicationContext();
        // Each call starts a new thread named nfc-refresh; calls made close together are not
        // merged.
        new Thread(new RefreshTask(app, (byte) 1), "nfc-refresh").start();
    }

}
