/*
 * Programs an NFC tag with a two-record NDEF message: an external record whose payload is "v1:"
 * plus a 43-character base64url token, followed by an Android application record. Every other
 * detail of the Tap Action is saved on the phone, keyed by that token. onCreate picks the starting
 * state from intent extras (replace, rewrite, adopt_token or preselect_item). buildScreen then
 * rebuilds the whole UI for screenState, and listener objects call back into this activity. Reader
 * mode runs only while scanning: onTagDiscovered writes and verifies the tag, then posts a
 * WriteResult to the main thread through mainHandler, and saveAutomation stores the ActionRequest
 * for tagToken.
 */
package com.fennolin.app;

import android.database.Cursor;
import android.nfc.FormatException;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.TagLostException;
import android.nfc.tech.Ndef;
import android.nfc.tech.NdefFormatable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ActionRequest;
import unnamed.DatabaseHelper;
import unnamed.TypedWrapper;
import unnamed.StyledSwitch;
import unnamed.Strings;
import unnamed.ItemActionClickListener;
import unnamed.BaseActivity;
import unnamed.ClampedThresholds;
import unnamed.EdgeToEdgeHelper;
import unnamed.StyledButton;
import unnamed.PremiumGate;
import unnamed.NfcAntennaLocator;
import unnamed.FriendSessionStore;
import unnamed.ScreenActionListener;
import unnamed.TagPlacementView;
import unnamed.ReadingRecord;
import unnamed.ActivityClickListener3;
import unnamed.Assertions;
import unnamed.NfcProgramClickListener;
import unnamed.FieldEditListener;
import unnamed.TextWatcherAdapter;
import unnamed.ConfirmModeListener;
import unnamed.WriteResultRunnable;
import unnamed.WriteResult;
import unnamed.TagSecretSource;
import unnamed.TextHolder;

/**
 * Programs an NFC tag with a FennoLin Tap Action.
 *
 * <p>The tag payload contains only an opaque token. The Automation ID, log ID,
 * log name, unit, action type, amount and preset note never appear anywhere in
 * the tag bytes; they're all stored locally, keyed by the token.
 */
public final class NfcProgramTagActivity extends BaseActivity implements NfcAdapter.ReaderCallback {

    /**
     * Domain part of the NDEF external record type, paired with "ldtag" in onTagDiscovered;
     * changing it changes the record type written to new tags, so they would no longer match tags
     * written before.
     */
    private static final String TAG_DOMAIN = "nfc-vendor.example";

    /**
     * Android NDEF package record — ensures FennoLin launches when the
     * programmed tag is tapped.
     */
    private static final String ANDROID_PACKAGE = "com.fennolin.app";

    /**
     * Polls NFC-A, B, F and V tags and skips the platform NDEF check, so onTagDiscovered also
     * receives blank tags and can reach its NdefFormatable branch.
     */
    private static final int FLAGS = NfcAdapter.FLAG_READER_NFC_A
            | NfcAdapter.FLAG_READER_NFC_B
            | NfcAdapter.FLAG_READER_NFC_F
            | NfcAdapter.FLAG_READER_NFC_V
            | NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK;

    /**
     * Screen states stored in the byte screenState; buildScreen switches on them, and
     * onTagDiscovered acts only in STATE_SCANNING.
     */
    private static final int STATE_CHOOSE_ITEM = 0;
    private static final int STATE_CHOOSE_ACTION = 1;
    private static final int STATE_SCANNING = 2;
    private static final int STATE_ERROR = 3;
    private static final int STATE_SUCCESS = 4;

    public static final int defaultValue = 0;

    public NfcAdapter nfcAdapter;
    public FriendSessionStore automationRepository;
    public PremiumGate automationService;
    public DatabaseHelper logRepository;
    /**
     * Bound to the main looper so that results produced on the reader-mode callback thread can be
     * handed to UI code.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public ClampedThresholds nfcHelper;
    /**
     * Its value is cast to SecureRandom in onCreate to draw the 32 random bytes of a replacement
     * token; the same instance is also passed into tagWriter's TagSecretSource.
     */
    public final TypedWrapper tokenGenerator = new TypedWrapper(
            (byte) 7);
    /**
     * verifyAgainst compares the message read back from the tag against the token and produces the
     * WriteResult for the successful-write paths.
     */
    public final TextHolder tagWriter =
            new TextHolder(new TagSecretSource(tokenGenerator),
                    (byte) 27);
    public ScrollView scrollView;

    /** Guards against handling more than one tag discovery at a time. */
    public final TypedWrapper readInFlight = new TypedWrapper(
            (byte) 8);


    /** Set when adopting a pre-seeded tag via adopt_token. */
    public volatile String adoptToken;

    /**
     * Starts at choose item; onCreate may move it to choose action or scanning before the first
     * buildScreen. onTagDiscovered reads it off the main thread, which is why it is volatile.
     */
    public volatile byte screenState = STATE_CHOOSE_ITEM;

    /**
     * Shown in titles and outcome text, and used by saveAutomation as the Tap Action name when
     * actionName is blank.
     */
    public String logName = "";

    /**
     * Only used for the amount field hint, e.g. "Amount (mL)"; an empty unit drops the
     * parentheses.
     */
    public String logUnit = "";
    /**
     * Database id of the chosen log, taken from the cursor row, the preselected item or the
     * reloaded request.
     */
    public volatile long logId;
    /**
     * Action code from the actionTypes list; 1 ("Log now") is preselected. saveAutomation keeps
     * amount only for 2 and presetNote only for 6.
     */
    public volatile int actionType = 1;
    /**
     * Raw text of the amount field; saveAutomation trims it and stores it only when actionType is
     * 2.
     */
    public volatile String amount = "";

    /** Pro Log With Preset Note preset — stored locally, never written to the tag. */
    public volatile String presetNote = "";
    /**
     * The confirmation switch is shown checked only when this equals 2; a new action starts at 1.
     */
    public volatile int confirmMode = 1;
    /**
     * User-entered name; a preselected item seeds it with the log name.
     */
    public volatile String actionName = "";
    /**
     * Opaque token programmed into the tag ndef. The tag carries only an
     * anonymous 43-char base64url token; the Automation ID, log ID, log
     * name, action type, amount and any Pro preset note live only on this
     * phone, linked by the token.
     */
    public volatile String tagToken = "";

    /** Non-null when the program flow started from an existing saved Tap Action so Done can replace it. */
    public String replaceAutomationId;

    /**
     * Text shown in the error screen above the fixed "Nothing was saved" note.
     */
    public String errorMessage = "";

    /**
     * Resolves the starting state in priority order: a replace or rewrite id that matches a saved
     * session, then adopt_token, then preselect_item. With none of these, the log picker is shown.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Add Tap Action");

        // getDefaultAdapter returns null on devices without NFC; enableReaderMode and onPause both
        // check for that.
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        // Antenna profile used by the scanning screen for the placement picture and hint text.
        nfcHelper = NfcAntennaLocator.detectProfile(this);

        automationRepository = FennoLinApp.instance.getStore();
        automationService = new PremiumGate(FennoLinApp.instance.alarmScheduler, automationRepository);
        logRepository = new DatabaseHelper(this, 0);

        // Fill-viewport lets short screens stretch to the full height while long ones still
        // scroll.
        scrollView = new ScrollView(this);
        scrollView.setFillViewport(true);
        setContentView(scrollView);
        EdgeToEdgeHelper.apply(scrollView);

        // Replace flow: open an existing saved tag pre-loaded; a replacement
        // programs a NEW anonymous token, then swaps it into the same session.
        // Rewrite flow: reprogram the EXISTING token (request token intact).
        final boolean replacing = getIntent().hasExtra("replace_automation_id");
        // When both extras are present, replace wins. When neither is present, this is null and
        // the replace/rewrite block is skipped.
        final String replaceOrRewriteId = replacing
                ? getIntent().getStringExtra("replace_automation_id")
                : getIntent().getStringExtra("rewrite_automation_id");
        String adoptTokenIntent = null;
        // An id with no matching saved session falls through to the adopt and preselect paths, as
        // if it had not been given.
        if (replaceOrRewriteId != null) {
            ActionRequest request = automationRepository
                    .findSessionById(replaceOrRewriteId);
            if (request != null) {
                replaceAutomationId = request.id;
                // Replacing draws a fresh token, so the old tag no longer matches once the session
                // is saved. Rewriting reuses the stored token, so the same tag data is written
                // again.
                if (replacing) {
                    // 32 random bytes, base64url-encoded without padding (43 chars).
                    byte[] secret = new byte[32];
                    ((SecureRandom) tokenGenerator.value).nextBytes(secret);
                    // 32 bytes give 43 characters: 30 bytes encode to 40 characters and the last 2
                    // bytes to 3 more without padding. That is the exact length onTagDiscovered
                    // requires.
                    tagToken = Base64.getUrlEncoder().withoutPadding().encodeToString(secret);
                } else {
                    tagToken = request.token;
                }
                logId = request.targetId;
                actionType = request.action;
                amount = request.amount;
                presetNote = request.note;
                confirmMode = request.confirmMode;
                actionName = request.name;
                // If the log no longer exists, the saved action name stands in for the log name
                // and the unit is left empty.
                ReadingRecord item = logRepository.findItem(request.targetId);
                logName = item != null ? item.name : request.name;
                logUnit = item != null ? item.unit : "";
                // Skips both choosers; onResume runs after onCreate and enables reader mode
                // because the state is already scanning.
                screenState = STATE_SCANNING;
                buildScreen();
                return;
            }
        }

        // An adopted token is used as given, with no new random token. The flow stays on the log
        // picker, and the action screen then offers "Assign on this phone" instead of a write.
        adoptTokenIntent = getIntent().getStringExtra("adopt_token");
        if (adoptTokenIntent != null && !adoptTokenIntent.isEmpty()) {
            adoptToken = adoptTokenIntent;
            tagToken = adoptTokenIntent;
            setTitle("New FennoLin Tag");
            screenState = STATE_CHOOSE_ITEM;
            buildScreen();
            return;
        }

        // Missing extra yields 0, so only positive ids are looked up; an unknown id leaves the
        // state at choose item.
        long preselect = getIntent().getLongExtra("preselect_item", 0);

        if (preselect > 0) {
            ReadingRecord item = logRepository.findItem(
                    preselect);
            if (item != null) {
                logId = item.id;
                logName = item.name;
                logUnit = item.unit;
                actionName = item.name;
                screenState = STATE_CHOOSE_ACTION;
            }
        }

        buildScreen();
    }

    /**
     * Reader mode is turned back on only when returning to the foreground mid-scan; the other
     * states need no tag polling.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (screenState == STATE_SCANNING) {
            enableReaderMode();
        }
    }

    /**
     * Reader mode is dropped whenever the activity leaves the foreground; any exception from
     * disableReaderMode is ignored so onPause always completes.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (nfcAdapter != null) {
            try {
                nfcAdapter.disableReaderMode(this);
            } catch (Exception ignored) {}
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Closes the database helper opened in onCreate; the null check covers a destroy before it
        // was assigned.
        if (logRepository != null) logRepository.close();
    }

    /**
     * Does nothing when the adapter is missing or NFC is switched off. Otherwise it registers this
     * activity as callback with FLAGS and a 250 ms presence-check delay.
     */
    public final void enableReaderMode() {
        if (nfcAdapter == null || !nfcAdapter.isEnabled()) return;
        Bundle extras = new Bundle();
        extras.putInt(NfcAdapter.EXTRA_READER_PRESENCE_CHECK_DELAY, 250);
        nfcAdapter.enableReaderMode(this, this, FLAGS, extras);
    }

    @Override
    public final void onTagDiscovered(Tag nfcTag) {
        // Tags seen after leaving the scanning screen are ignored.
        if (screenState != STATE_SCANNING) return;
        // Only the first caller that flips the flag from false to true proceeds; any discovery
        // that arrives while it is set returns at once.
        if (!((AtomicBoolean) readInFlight.value).compareAndSet(false, true)) return;

        // Reads the volatile field once so the validation, payload and verification all use the
        // same token.
        String token = tagToken;
        // Accepts only the 43-character URL-safe form produced in onCreate; anything else stops
        // here before any tag I/O.
        if (token == null || token.length() != 43 || !TypedWrapper.isUrlSafe(token)) {
            Assertions.fail("token must be 43 base64url chars");
            return;
        }

        // Build payload: carries only the anonymous token, never a key,
        // automation ID, log ID, log name, action type or amount.
        byte[] tagNdefPayload = "v1:".concat(token).getBytes(StandardCharsets.US_ASCII);

        // First record: the external type built from TAG_DOMAIN and "ldtag", whose payload carries
        // only the token.
        NdefRecord appRecord = NdefRecord.createExternal(
                TAG_DOMAIN, "ldtag", tagNdefPayload);
        // Second record: an Android application record naming ANDROID_PACKAGE.
        NdefRecord androidPackageRecord = NdefRecord.createApplicationRecord(
                ANDROID_PACKAGE);
        NdefMessage message =
                new NdefMessage(new NdefRecord[]{appRecord,
                        androidPackageRecord});
        // The serialized size is what must fit on the tag; it is compared with getMaxSize below.
        byte[] messageBytes = message.toByteArray();
        WriteResult result;
        // Ndef.get returns null for tags that are not NDEF-formatted, which sends control to the
        // formatting branch.
        Ndef ndef = Ndef.get(nfcTag);

        if (ndef != null) {
            try {
                ndef.connect();
                // Result codes used in this method: 2 read-only, 3 too small, 4 no NDEF support, 5
                // tag lost, 6 read-back failure, 7 write or format failure.
                if (!ndef.isWritable()) {
                    result = new WriteResult(2,
                            "This tag is locked / read-only.");
                } else if (ndef.getMaxSize() < messageBytes.length) {
                    result = new WriteResult(3,
                            "This tag holds " + ndef.getMaxSize() + " bytes; FennoLin needs "
                                    + messageBytes.length + ".");
                } else {
                    // The write is followed by a read-back on the same connection, so success
                    // means the token was actually found on the tag, not just that the write call
                    // returned.
                    ndef.writeNdefMessage(message);
                    // Read back and verify.
                    NdefMessage onTag = ndef.getNdefMessage();
                    result = tagWriter.verifyAgainst(onTag, token);
                }
            } catch (TagLostException e) {
                result = new WriteResult(5,
                        "Tag moved away before the write finished.");
            } catch (FormatException | IOException e) {
                result = new WriteResult(7,
                        "Couldn't write this tag: " + e.getMessage());
            } finally {
                // Runs on every path, including exceptions, so the tag connection is released
                // before the result is posted.
                TextHolder.closeQuietly(ndef);
            }
        } else {
            // Probably a blank tag — try formatting first.
            NdefFormatable formatable = NdefFormatable.get(nfcTag);
            // format writes the message as part of formatting, so no separate write follows.
            if (formatable != null) {
                WriteResult formatError = null;
                try {
                    formatable.connect();
                    formatable.format(message);
                } catch (TagLostException e) {
                    formatError = new WriteResult(5,
                            "Tag moved away before formatting finished.");
                } catch (FormatException | IOException e) {
                    formatError = new WriteResult(7,
                            "Couldn't format this tag: " + e.getMessage());
                } finally {
                    TextHolder.closeQuietly(formatable);
                }
                // A failed format skips the read-back and reports the format error.
                if (formatError != null) {
                    result = formatError;
                } else {
                    // Read back after formatting too. The ndef variable is
                    // null in this branch, so we need a new Ndef handle.
                    Ndef postFormat = Ndef.get(nfcTag);
                    // After a successful format the tag is reopened through a new Ndef handle; if
                    // none is available, it is reported as code 6.
                    if (postFormat != null) {
                        try {
                            postFormat.connect();
                            NdefMessage onTag = postFormat.getNdefMessage();
                            result = tagWriter.verifyAgainst(onTag, token);
                        } catch (TagLostException e) {
                            result = new WriteResult(5,
                                    "Tag moved away before verification.");
                        } catch (FormatException | IOException e) {
                            // Read-back failures after formatting use code 6, unlike write
                            // failures, which use 7.
                            result = new WriteResult(6,
                                    "Couldn't read the tag back: " + e.getMessage());
                        } finally {
                            TextHolder.closeQuietly(postFormat);
                        }
                    } else {
                        result = new WriteResult(6,
                                "Tag formatted but could not be read back.");
                    }
                }
            } else {
                // Neither an Ndef nor an NdefFormatable handle: the tag cannot take an NDEF
                // message at all.
                result = new WriteResult(4,
                        "This tag can't hold an NDEF message.");
            }
        }

        // Post result to UI thread.
        mainHandler.post(new WriteResultRunnable(this, result, (byte) 4));
    }

    /** Saves the Tap Action for the current token, keeping an existing entry's id and timestamps. */
    public final void saveAutomation() {
        // A replaced or rewritten entry is reloaded so its enabled flag, times and uses carry over.
        // A new entry gets a random UUID, enabled true, createdAt now, no uses and no last run.
        ActionRequest existing = replaceAutomationId != null
            ? automationRepository.findSessionById(replaceAutomationId)
            : null;
        // A replaced or rewritten entry keeps its id; a new entry gets a random UUID.
        String id = replaceAutomationId != null
            ? replaceAutomationId : UUID.randomUUID().toString();
        // Example: an action name of "   " trims to empty, so the log name, e.g. "Water", is saved
        // as the name.
        String name = actionName.trim().isEmpty()
            ? logName : actionName.trim();

        // Amount is kept only for type 2 and the preset note only for type 6; other types store
        // empty strings. enabled is true for new entries and copied for existing ones.
        ActionRequest request = new ActionRequest(id, tagToken, name,
                logId, actionType,
                actionType == 2
                        ? amount.trim() : "",
                confirmMode,
                existing == null || existing.enabled,
                existing != null ? existing.createdAt : System.currentTimeMillis(),
                existing != null ? existing.useCount : 0,
                existing != null ? existing.lastTriggeredAt : 0,
                actionType == 6
                        ? presetNote.trim() : "");
        // Persists the request keyed by id; the tag itself is not touched here.
        automationRepository.saveSession(request);
    }

    /**
     * Rebuilds the entire view tree from the current fields on every call, so a state change only
     * needs updated fields and another call. The listeners it creates hold this activity and call
     * back into it.
     */
    public final void buildScreen() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // 24 dp on every side, converted to pixels for the current display density.
        int padding = dpToPx(24);
        root.setPadding(padding, padding, padding, padding);

        switch (screenState) {
            case STATE_CHOOSE_ITEM:
                // When adopting, an extra body text follows the title, so the root already holds
                // two children before any log buttons are added.
                if (adoptToken != null) {
                    root.addView(createTitleText("New FennoLin Tag"));
                    root.addView(createBodyText("This tag is ready to be assigned on this phone. Choose which log it should control \u2014 nothing is written to the tag itself."));
                } else {
                    root.addView(createTitleText("Which log should this Tap Action control?"));
                }
                new ArrayList<>();
                // Column indexes used below: 0 is the log id, 1 the name, 3 the unit.
                Cursor cursor = logRepository.queryTimers();
                try {
                    while (cursor.moveToNext()) {
                        final long id = cursor.getLong(0);
                        final String name = cursor.getString(1);
                        String unit = cursor.getString(3);
                        StyledButton button = createButton(name);
                        // Each button carries its row's id, name and unit, so the listener does
                        // not need the cursor, which is closed below.
                        button.setOnClickListener(new ItemActionClickListener(this, id, name, unit, (byte) 1));
                        root.addView(button);
                    }
                } finally {
                    // Closed in finally so the cursor is released even if building a button
                    // throws.
                    cursor.close();
                }
                // In the non-adopting layout, a count of 1 means only the title was added, so the
                // cursor returned no rows.
                if (root.getChildCount() == 1) {
                    root.addView(createBodyText("Create a log first, then come back to program a tag for it."));
                }
                break;

            case STATE_CHOOSE_ACTION: {
                root.addView(createTitleText(
                        "What should a tap do for \"" + logName + "\"?"));

                // Parallel to actionLabels: index i's code is actionTypes[i]. Example: index 2 is
                // code 6, "Log with preset note". The display order differs from numeric order, so
                // both arrays must be edited together.
                int[] actionTypes = {1, 2, 6, 3, 7, 8, 9, 4, 5, 12, 10, 11, 13, 14};

                String[] actionLabels = {"Log now",
                        "Log a set amount",
                        "Log with preset note \u00b7 Pro",
                        "Open the log",
                        "Open detailed log \u00b7 Pro",
                        "Undo recent log \u00b7 Pro",
                        "Quick action sheet \u00b7 Pro",
                        "Measure heart rate \u00b7 Pro",
                        "Measure respiratory rate \u00b7 Pro",
                        "Start / end fast (toggle) \u00b7 Pro",
                        "Start fast \u00b7 Pro",
                        "End fast \u00b7 Pro",
                        "Log water +250 mL \u00b7 Pro",
                        "Log black coffee \u00b7 Pro"};

                for (int i = 0; i < actionTypes.length; i++) {
                    final int type = actionTypes[i];
                    // A filled circle marks the code currently held in actionType; all others get
                    // an empty circle.
                    String marker = actionType == type ? "\u25cf  " : "\u25cb  ";
                    StyledButton button = createButton(marker + actionLabels[i]);
                    button.setOnClickListener(new ActivityClickListener3(this, type, (byte) 1));
                    root.addView(button);
                }

                // The amount field appears only for code 2 and accepts decimal numbers; its hint
                // includes the unit when one is known.
                if (actionType == 2) {
                    EditText amountEdit = new EditText(this);
                    amountEdit.setHint("Amount"
                            + (logUnit.isEmpty() ? "" : " (" + logUnit + ")"));
                    amountEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    amountEdit.setText(amount);
                    amountEdit.addTextChangedListener(new TextWatcherAdapter(new FieldEditListener(this, (byte) 1)));
                    root.addView(amountEdit);
                }

                // The preset note field and its explanatory text appear only for code 6.
                if (actionType == 6) {
                    root.addView(createBodyText(
                            "This note (and any tags) is stored on this phone and attached to each log this tag creates. It is never written to the tag."));
                    EditText noteEdit = new EditText(this);
                    noteEdit.setHint("Preset note or tags");
                    noteEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                    noteEdit.setText(presetNote);
                    noteEdit.addTextChangedListener(new TextWatcherAdapter(new FieldEditListener(this, (byte) 2)));
                    root.addView(noteEdit);
                }

                // Code 8 gets an explanatory note with the current log name inserted.
                if (actionType == 8) {
                    root.addView(createBodyText(
                            "Removes the most recent log for \"" + logName
                                    + "\" only if it was created in the last 10 minutes. On a locked phone it asks first."));
                }

                // Shown for every action type, prefilled with the current actionName.
                EditText actionNameEdit = new EditText(this);
                actionNameEdit.setHint("Name for this Tap Action");
                actionNameEdit.setText(actionName);
                actionNameEdit.addTextChangedListener(new TextWatcherAdapter(new FieldEditListener(this, (byte) 0)));
                root.addView(actionNameEdit);


                // The label gets weight 1 with zero width, so it takes the spare space and pushes
                // the switch to the end of the row.
                LinearLayout confirmRow = new LinearLayout(this);
                confirmRow.setOrientation(LinearLayout.HORIZONTAL);
                confirmRow.setGravity(Gravity.CENTER_VERTICAL);
                confirmRow.addView(createBodyText(
                        "Ask for confirmation before acting"),
                        new LinearLayout.LayoutParams(0,
                                LinearLayout.LayoutParams.WRAP_CONTENT, 1));

                StyledSwitch confirmSwitch = new StyledSwitch(this, R.attr.switchStyle);
                // Shows the stored mode; the listener receives later changes.
                confirmSwitch.setChecked(confirmMode == 2);
                confirmSwitch.setOnCheckedChangeListener(
                    new ConfirmModeListener(this, (byte) 0));

                confirmRow.addView(confirmSwitch);
                root.addView(confirmRow);

                // The adopting flag changes the button label and is passed to the listener, which
                // decides what the button does.
                boolean adopting = adoptToken != null;
                StyledButton confirmButton = createButton(adopting
                        ? "Assign on this phone"
                        : "Hold a tag to write");
                confirmButton.setOnClickListener(new NfcProgramClickListener(this, adopting));
                root.addView(confirmButton);
                break;
            }

            case STATE_SCANNING: {
                root.addView(createTitleText(
                        "Hold the tag against the phone"));

                // Draws where to hold the tag using the antenna profile detected in onCreate;
                // fixed at 300 dp tall.
                TagPlacementView placement = new TagPlacementView(this);
                placement.setLocation(nfcHelper);

                root.addView(placement, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        dpToPx(300)));

                // The profile-specific hint comes first, followed by the reminder to hold still.
                root.addView(createBodyText(
                        NfcAntennaLocator.placementHint(nfcHelper)
                                .concat(" Keep it still until FennoLin says done.")));
                root.addView(createBodyText("For foil-backed blister packs, metal tins, or foil-lined caps, use an on-metal NFC tag with a ferrite barrier."));
                StyledButton cancelButton = createButton(
                        "Cancel");

                // Cancel leaves scanning through the listener; once screenState changes,
                // onTagDiscovered ignores further tags.
                cancelButton.setOnClickListener(new ScreenActionListener(this, (byte) 4));
                root.addView(cancelButton);
                break;
            }

            // Shows what the programmed tag will do, using the fields that were written, and
            // offers Done or another tag.
            case STATE_SUCCESS: {
                root.addView(createTitleText(
                        "\u2713  Tag programmed"));
                String outcome;
                // Cases are keyed by Strings.codeOf(actionType), not by the raw type numbers used
                // in the selection list. Unmatched values fall to the plain "log" text.
                switch (Strings.codeOf(actionType)) {
                    case 1:
                        outcome = "log " + amount.trim() + " for " + logName;
                        break;
                    case 2:
                        outcome = "open " + logName;
                        break;
                    case 3:
                        outcome = "measure heart rate for " + logName;
                        break;
                    case 4:
                        outcome = "measure respiratory rate for " + logName;
                        break;
                    case 5:
                        outcome = "log " + logName + " with your preset note";
                        break;
                    case 6:
                        outcome = "open history & insights for " + logName;
                        break;
                    case 7:
                        outcome = "undo the most recent " + logName + " log";
                        break;
                    case 8:
                        outcome = "open the quick action sheet";
                        break;
                    case 9:
                        outcome = "start a fast on " + logName;
                        break;
                    case 10:
                        outcome = "end the fast on " + logName;
                        break;
                    case 11:
                        outcome = "start or end the fast on " + logName;
                        break;
                    case 12:
                        outcome = "log water for " + logName;
                        break;
                    case 13:
                        outcome = "log black coffee for " + logName;
                        break;
                    default:
                        outcome = "log " + logName;
                        break;
                }
                // Example: with code 2 and logName "Water", "open Water" becomes "Open Water", and
                // the line reads "Open Water when this tag is tapped."
                if (!outcome.isEmpty()) {
                    outcome = Character.toUpperCase(outcome.charAt(0)) + outcome.substring(1);
                }
                root.addView(createBodyText(logName + "\n" + outcome + " when this tag is tapped."));
                root.addView(createBodyText(
                        "Only an anonymous FennoLin code is written to the tag \u2014 no log name, amount or history. Your FennoLin data stays on this phone."));
                StyledButton doneButton = createButton("Done");

                doneButton.setOnClickListener(new ScreenActionListener(this, (byte) 2));
                root.addView(doneButton);
                StyledButton anotherButton = createButton(
                        "Program another tag"
                );
                anotherButton.setOnClickListener(new ScreenActionListener(this, (byte) 3));
                root.addView(anotherButton);
                break;
            }

            // Shows errorMessage with two ways on: retry the write, or go back and pick another
            // action.
            case STATE_ERROR: {
                root.addView(createTitleText(
                        "That didn't work"));
                root.addView(createBodyText(errorMessage));
                root.addView(createBodyText(
                        "Nothing was saved. Your tag was not changed unless it says otherwise above."));
                StyledButton retryButton = createButton("Try again");

                retryButton.setOnClickListener(new ScreenActionListener(this, (byte) 0));
                root.addView(retryButton);
                StyledButton chooseActionButton = createButton(
                        "Change the action"
                );
                chooseActionButton.setOnClickListener(new ScreenActionListener(this, (byte) 1));
                root.addView(chooseActionButton);
                break;

            }
        }

        // Swaps the newly built root into the scroll view, discarding the previous screen's views.
        scrollView.removeAllViews();
        scrollView.addView(root, new FrameLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Title style: 22 sp text with 16 dp bottom padding.
     */
    public final TextView createTitleText(String text) {
        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setTextSize(22);
        tv.setPadding(0, 0, 0, dpToPx(16));
        return tv;
    }

    /**
     * Body style: 15 sp text with 6 dp above and 10 dp below.
     */
    public final TextView createBodyText(String text) {
        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setTextSize(15);
        tv.setPadding(0, dpToPx(6), 0, dpToPx(10));
        return tv;
    }

    /**
     * Full-width, start-aligned button with a 52 dp minimum height and 8 dp top margin; caps are
     * left off so labels keep their case.
     */
    public final StyledButton createButton(String text) {
        StyledButton button = new StyledButton(this, null, R.attr.materialButtonStyle);

        button.setText(text);
        button.setAllCaps(false);
        button.setTextSize(16);
        button.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = dpToPx(8);
        button.setMinHeight(dpToPx(52));

        button.setLayoutParams(params);
        return button;
    }

    /**
     * Multiplies by display density and rounds. Example: at density 2.625, 24 dp gives 63 px and
     * 16 dp gives 42 px.
     */
    public final int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}
