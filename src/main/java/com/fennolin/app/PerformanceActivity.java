/*
 * Drives one screen through a performance session's steps by redrawing a single vertical layout
 * from the stored session each time. Every screen starts with setupHeader, which clears the layout
 * and cancels every callback on the main-thread handler, so only the ticker posted by the current
 * step keeps running. render loads the session named by sessionId from SessionStore and switches
 * on its status, while renderHome clears both ids and lists the stored sessions. Camera readings
 * come back through measurementLauncher after launchMeasurement records the pending phase and
 * kind. The database opened in onCreate is closed in onDestroy, after the handler is emptied.
 */
package com.fennolin.app;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;
import java.util.UUID;

import unnamed.ActionClickListener2;
import unnamed.ActivityActionListener;
import unnamed.AlertDialogBuilder;
import unnamed.AlertParams;
import unnamed.BaseActivity;
import unnamed.DatabaseHelper;
import unnamed.PerfSession;
import unnamed.PerformanceClickListener;
import unnamed.PerformanceResultHandler;
import unnamed.PerformanceTicker;
import unnamed.SectionHelper;
import unnamed.SeekBarListener;
import unnamed.SessionStore;
import unnamed.StyledButton;
import unnamed.TaskDispatcher;

/**
 * Performance sessions (sprint, Rocket League): set up, baseline, armed, active with a live
 * stopwatch, recovery with camera measurements, then notes and a photo. Each step is drawn from
 * the session's stored state.
 */
public final class PerformanceActivity extends BaseActivity {
    /**
     * Dark theme colors for every view the helper methods build: background for the scroll view,
     * text for titles and typed input, muted for subtitles, section labels and hints.
     */
    public static final int colorBackground = Color.rgb(12, 14, 16);
    public static final int colorText = Color.rgb(236, 239, 242);
    public static final int colorMuted = Color.rgb(150, 160, 170);
    /** Recovery is measured from two minutes after the effort ends. */
    public static final long RECOVERY_DELAY_MS = 120000L;

    /**
     * Bound to the main looper, so tickers posted here run on the UI thread and may touch the
     * views; setupHeader and onDestroy empty it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public DatabaseHelper database;
    public SessionStore sessionRepository;
    public SectionHelper pickerLauncher;
    public SectionHelper measurementLauncher;
    public LinearLayout contentLayout;
    /**
     * Selects the session render loads, and null makes render fall back to the home list;
     * mSessionId only mirrors the id of the session last drawn.
     */
    public String sessionId;
    public String mSessionId;
    /**
     * Phase and kind of the camera measurement in flight, set just before the launch; a second
     * launch before the first result arrives overwrites them.
     */
    public String pendingPhase;
    public String pendingKind;
    public String photoUri = "";
    public TextView timerView;
    public TextView recoveryRateView;
    public View recoveryHrButton;
    public View recoveryRrButton;
    /**
     * Wall-clock time (currentTimeMillis) at which recovery measuring opens, recomputed each time
     * the recovery step is drawn.
     */
    public long recoveryAvailableAt;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Performance");
        // Opened once and shared through sessionRepository until onDestroy closes it.
        database = new DatabaseHelper(this, 0);
        sessionRepository = new SessionStore(database);
        // Both launchers are registered in onCreate, before the activity starts, as
        // registerForActivityResult requires; the two handlers differ only in their byte tag.
        pickerLauncher = registerForActivityResult(null, new PerformanceResultHandler(this, (byte) 1));
        measurementLauncher = registerForActivityResult(null, new PerformanceResultHandler(this, (byte) 0));
        ScrollView scroll = new ScrollView(this);
        scroll.setBackgroundColor(colorBackground);
        contentLayout = new LinearLayout(this);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setPadding(dp(20), dp(20), dp(20), dp(32));
        scroll.addView(contentLayout);
        setContentView(scroll);
        renderHome();
    }

    @Override
    public void onDestroy() {
        // Drops queued tickers first, so none runs after the activity is torn down.
        handler.removeCallbacksAndMessages(null);
        database.close();
        super.onDestroy();
    }

    public final int dp(int value) {
        // Rounds to the nearest pixel: at density 2.75, dp(20) gives 55 and dp(4) gives 11.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public final LinearLayout.LayoutParams topMarginParams(int topMargin) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.topMargin = dp(topMargin);
        return params;
    }

    public final TextView createText(float sizeSp, int color, String text) {
        TextView view = new TextView(this);
        view.setTextSize(sizeSp);
        view.setTextColor(color);
        view.setText(text);
        return view;
    }

    public final EditText createInput(int inputType, String hint) {
        EditText field = new EditText(this);
        field.setInputType(inputType);
        field.setHint(hint);
        field.setTextColor(colorText);
        field.setHintTextColor(colorMuted);
        return field;
    }

    public final LinearLayout createColumn() {
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(dp(20), dp(8), dp(20), 0);
        return column;
    }

    public final StyledButton primaryButton(String text) {
        StyledButton button = new StyledButton(this);
        button.setText(text);
        button.setTextColor(Color.BLACK);
        button.setBackgroundTintList(android.content.res.ColorStateList.valueOf(Color.rgb(79, 195, 161)));
        return button;
    }

    public final StyledButton secondaryButton(String text) {
        StyledButton button = new StyledButton(this);
        button.setText(text);
        button.setTextColor(colorText);
        return button;
    }

    public final void addSectionLabel(String text) {
        contentLayout.addView(createText(12f, colorMuted, text), topMarginParams(20));
    }

    /** Clears the screen and puts a title and its explanation on top. */
    public final void setupHeader(String title, String subtitle) {
        // Removing every callback stops the ticker of the previous ACTIVE or RECOVERY screen, and
        // nulling the view fields keeps later code from writing to views that are no longer shown.
        handler.removeCallbacksAndMessages(null);
        timerView = null;
        recoveryRateView = null;
        recoveryHrButton = null;
        recoveryRrButton = null;
        contentLayout.removeAllViews();
        contentLayout.addView(createText(26f, colorText, title));
        contentLayout.addView(createText(14f, colorMuted, subtitle), topMarginParams(4));
    }

    public static String formatStopwatch(long millis) {
        // Negative input shows as 0:00.00, and minutes do not wrap at an hour: 75,430 ms gives 1,
        // 15 and 43, so "1:15.43", while 3,600,000 ms gives "60:00.00". Locale.ROOT keeps the
        // digits the same on every device locale.
        long safe = Math.max(0L, millis);
        long minutes = safe / 60000L;
        long seconds = safe / 1000L % 60L;
        long hundredths = safe / 10L % 100L;
        return String.format(Locale.ROOT, "%d:%02d.%02d", minutes, seconds, hundredths);
    }

    /** Blank gives null; anything else must be a whole number. */
    public static Integer parseOptionalInt(EditText field) {
        // Integer.valueOf throws NumberFormatException for text such as "7.5" or "abc", so callers
        // must handle that as well as null.
        String text = field.getText().toString().trim();
        return text.isEmpty() ? null : Integer.valueOf(text);
    }

    /** Time since the session went active, on the elapsed-realtime clock; up to the end once it ended. */
    public static long liveElapsedMillis(PerfSession session) {
        // A session that never started reads 0, so the ARMED step and earlier steps show 0:00.00.
        if (session.startedElapsed <= 0L) {
            return 0L;
        }
        // A running session measures to now: started at 10,000 ms with now at 25,500 ms gives
        // 15,500, shown as 0:15.50. The clamp keeps an end before the start at 0.
        long end = session.endedElapsed > 0L ? session.endedElapsed : SystemClock.elapsedRealtime();
        return Math.max(0L, end - session.startedElapsed);
    }

    public final void renderHome() {
        // With both ids cleared, a later render call that gets no new sessionId lands back here.
        sessionId = null;
        mSessionId = null;
        setupHeader("Performance", "Time an effort, measure before and after, and keep notes.");
        StyledButton sprint = primaryButton("SPRINT");
        sprint.setOnClickListener(new ActivityActionListener(this, (byte) 1));
        contentLayout.addView(sprint, topMarginParams(24));
        StyledButton rocket = secondaryButton("ROCKET LEAGUE");
        rocket.setOnClickListener(new ActivityActionListener(this, (byte) 2));
        contentLayout.addView(rocket, topMarginParams(10));
        StyledButton close = secondaryButton("CLOSE");
        close.setOnClickListener(new ActivityActionListener(this, (byte) 0));
        contentLayout.addView(close, topMarginParams(24));
        ArrayList<PerfSession> sessions = sessionRepository.listPerfSessions();
        if (!sessions.isEmpty()) {
            addSectionLabel("SESSIONS");
        }
        for (PerfSession session : sessions) {
            // The row label is the title, a middle dot, then the status in lower case, so ACTIVE
            // shows as "title · active".
            StyledButton row = secondaryButton(session.title + " \u00b7 " + session.status.toLowerCase(Locale.ROOT));
            row.setOnClickListener(new PerformanceClickListener(this, session, (byte) 0));
            contentLayout.addView(row, topMarginParams(8));
        }
    }

    /** Draws the step the current session is in. */
    public final void render() {
        // A null id, and an id that no longer loads a session, both fall back to the home list.
        PerfSession session = sessionId == null ? null : sessionRepository.getPerfSession(sessionId);
        if (session == null) {
            renderHome();
            return;
        }
        mSessionId = session.id;
        String state = session.status;
        // Status must be non-empty: "ARMED" shows as "Step: Armed".
        setupHeader(session.title, "Step: " + state.charAt(0) + state.substring(1).toLowerCase(Locale.ROOT));
        switch (state) {
            // DRAFT and BASELINE share one screen; the baseline measurement passes an empty kind,
            // so the camera runs in heart-rate mode.
            case "DRAFT":
            case "BASELINE": {
                contentLayout.addView(createText(15f, colorText, "Measure a resting baseline, then get ready."), topMarginParams(18));
                StyledButton measure = secondaryButton("MEASURE BASELINE HEART RATE");
                measure.setOnClickListener(v -> launchMeasurement("BASELINE", ""));
                contentLayout.addView(measure, topMarginParams(12));
                StyledButton arm = primaryButton("READY");
                arm.setOnClickListener(new PerformanceClickListener(this, session, (byte) 7));
                contentLayout.addView(arm, topMarginParams(12));
                break;
            }
            case "ARMED": {
                StyledButton start = primaryButton("START");
                start.setOnClickListener(new PerformanceClickListener(this, session, (byte) 3));
                contentLayout.addView(start, topMarginParams(24));
                StyledButton back = secondaryButton("BACK TO BASELINE");
                back.setOnClickListener(new PerformanceClickListener(this, session, (byte) 4));
                contentLayout.addView(back, topMarginParams(10));
                break;
            }
            case "ACTIVE": {
                // The first value is drawn now, and the ticker is posted only after timerView is
                // set, because setupHeader had nulled it.
                timerView = createText(48f, colorText, formatStopwatch(liveElapsedMillis(session)));
                contentLayout.addView(timerView, topMarginParams(24));
                StyledButton stop = primaryButton("STOP");
                stop.setOnClickListener(new PerformanceClickListener(this, session, (byte) 2));
                contentLayout.addView(stop, topMarginParams(16));
                handler.post(new PerformanceTicker(this, (byte) 0));
                break;
            }
            case "RECOVERY": {
                contentLayout.addView(createText(36f, colorText, formatStopwatch(liveElapsedMillis(session))), topMarginParams(18));
                // Recovery timing uses the stored wall-clock end, or now if endedAt is unset, in
                // which case every redraw moves the window. For example, endedAt 1,000,000 gives
                // recoveryAvailableAt 1,120,000.
                long endedAt = session.endedAt > 0L ? session.endedAt : System.currentTimeMillis();
                recoveryAvailableAt = endedAt + RECOVERY_DELAY_MS;
                recoveryRateView = createText(14f, colorMuted, "");
                contentLayout.addView(recoveryRateView, topMarginParams(12));
                StyledButton heart = secondaryButton("MEASURE RECOVERY HEART RATE");
                heart.setOnClickListener(new ActivityActionListener(this, (byte) 5));
                recoveryHrButton = heart;
                contentLayout.addView(heart, topMarginParams(8));
                StyledButton breath = secondaryButton("MEASURE RECOVERY BREATHING");
                breath.setOnClickListener(new ActivityActionListener(this, (byte) 6));
                recoveryRrButton = breath;
                contentLayout.addView(breath, topMarginParams(8));
                // Posted after recoveryRateView and both buttons exist, since setupHeader nulls
                // them on each draw.
                handler.post(new PerformanceTicker(this, (byte) 1));
                addSectionLabel("HOW DID IT GO?");
                EditText rpe = createInput(2, "Effort 1\u201310 (optional)");
                contentLayout.addView(rpe, topMarginParams(6));
                // The arguments are the label and its top margin in dp; each rating starts at 0.
                SeekBar stress = rating("Stress", 10);
                SeekBar fatigue = rating("Fatigue", 6);
                SeekBar confidence = rating("Confidence", 6);
                EditText notes = createInput(147457, "Notes (optional)");
                contentLayout.addView(notes, topMarginParams(10));
                StyledButton photo = secondaryButton(photoUri.isEmpty() ? "ADD PHOTO" : "CHANGE PHOTO");
                photo.setOnClickListener(new ActivityActionListener(this, (byte) 7));
                contentLayout.addView(photo, topMarginParams(10));
                StyledButton match = secondaryButton("ADD MATCH RESULT");
                match.setOnClickListener(new PerformanceClickListener(this, session, (byte) 1));
                contentLayout.addView(match, topMarginParams(10));
                StyledButton finish = primaryButton("SAVE SESSION");
                // The listener keeps the widgets themselves, so their contents are read when SAVE
                // is pressed, not now.
                finish.setOnClickListener(new ActionClickListener2(this, rpe, session, notes, stress, fatigue, confidence));
                contentLayout.addView(finish, topMarginParams(18));
                break;
            }
            // Reached by COMPLETED, CANCELLED and any status not listed above.
            default: {
                contentLayout.addView(createText(15f, colorText, "Session saved."), topMarginParams(18));
                StyledButton again = primaryButton("NEW SESSION");
                again.setOnClickListener(new ActivityActionListener(this, (byte) 3));
                contentLayout.addView(again, topMarginParams(18));
                StyledButton delete = secondaryButton("DELETE SESSION");
                delete.setOnClickListener(new PerformanceClickListener(this, session, (byte) 6));
                contentLayout.addView(delete, topMarginParams(10));
                break;
            }
        }
        // Ended sessions get no cancel or back button; any other status, including unknown ones
        // that reached the default case, still gets both.
        if (!"COMPLETED".equals(state) && !"CANCELLED".equals(state)) {
            StyledButton cancel = secondaryButton("CANCEL SESSION");
            cancel.setOnClickListener(new PerformanceClickListener(this, session, (byte) 5));
            contentLayout.addView(cancel, topMarginParams(24));
            // Back to the sessions list; the session stays open, with the photo picked for it.
            StyledButton back = secondaryButton("BACK TO SESSIONS");
            back.setOnClickListener(new ActivityActionListener(this, (byte) 4));
            contentLayout.addView(back, topMarginParams(10));
        }
    }

    /** A 0-5 rating: its label, then the bar; moving the bar shows the rating on the label. */
    private SeekBar rating(String name, int topMargin) {
        TextView label = createText(13f, colorMuted, name);
        contentLayout.addView(label, topMarginParams(topMargin));
        SeekBar bar = new SeekBar(this);
        // setMax(5) gives six positions, 0 to 5, and the listener rewrites the label from the name
        // and the new value.
        bar.setMax(5);
        bar.setOnSeekBarChangeListener(new SeekBarListener(new TaskDispatcher(label, name, (byte) 6)::onRatingChanged));
        contentLayout.addView(bar);
        return bar;
    }

    /** Cancels the session after asking; its logged steps stay. */
    public final void confirmCancel(PerfSession session) {
        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        // The title and message are written straight into the builder's parameter object instead
        // of through setters.
        AlertParams params = (AlertParams) builder.target;
        params.title = "Cancel this session?";
        params.message = "The session stops here. What was recorded so far stays.";
        builder.setPositiveButton("Cancel session", (dialog, which) -> {
            // Passes the status captured when this screen was drawn, a fresh UUID, the wall-clock
            // time and the elapsed-realtime time.
            sessionRepository.transitionSession(session.id, session.status, "CANCELLED", UUID.randomUUID().toString(),
                    System.currentTimeMillis(), SystemClock.elapsedRealtime());
            sessionId = null;
            renderHome();
        });
        // A null listener just dismisses the dialog and leaves the session unchanged.
        builder.setNegativeButton("Keep going", null);
        builder.show();
    }

    /** Measures on the camera; the reading is stored for the phase (and kind RR for breathing). */
    public final void launchMeasurement(String phase, String kind) {
        pendingPhase = phase;
        pendingKind = kind;
        // heart_rate is true for any kind except "RR", so the baseline's empty kind measures heart
        // rate; the reading arrives in the launcher's registered handler.
        measurementLauncher.launch(new Intent(this, VitalMeasurementActivity.class).putExtra("heart_rate", !"RR".equals(kind)), null);
    }
}
