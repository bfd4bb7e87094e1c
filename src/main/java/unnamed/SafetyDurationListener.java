/*
 * Drives a two-step dialog for starting a safety session, with the step chosen by the type byte.
 * Step 0 shows three duration choices and wires each choice to a step-1 listener that shares the
 * same activity, session and option flags. Step 1 turns the chosen index into timing values. If
 * the checks pass, it saves, logs and schedules a new session, then always asks the activity to
 * refresh.
 */
package unnamed;

import android.content.DialogInterface;
import android.net.Uri;

import com.fennolin.app.MainActivity;

import java.util.UUID;

public final class SafetyDurationListener implements DialogInterface.OnClickListener {
    public final byte type;
    public final MainActivity mainActivity;
    public final ConnectedSession controller;
    /**
     * Must hold at least three flags, which step 1 reads as the three share options.
     */
    public final boolean[] options;

    public SafetyDurationListener(MainActivity mainActivity, ConnectedSession controller, boolean[] options, byte type) {
        this.type = type;
        this.mainActivity = mainActivity;
        this.controller = controller;
        this.options = options;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        byte b = this.type;
        boolean[] options = this.options;
        ConnectedSession controller = this.controller;
        MainActivity mainActivity = this.mainActivity;
        switch (b) {
            case 0: {
                Uri uri = MainActivity.CONTROLLER_URI;
                String[] choices = {"30 minutes · check every 10", "1 hour · check every 15", "2 hours · check every 30"};
                // The choice list's positions line up with the duration and interval tables used
                // in step 1, so the two must stay in the same order.
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(mainActivity);
                ((DialogParams) alertDialogBuilder.target).title = "Duration and reminders";
                alertDialogBuilder.setItems(choices, new SafetyDurationListener(mainActivity, controller, options, (byte) 1));
                alertDialogBuilder.setNegativeButton("Back", new SessionActionListener(mainActivity, controller, (byte) 3));
                alertDialogBuilder.show();
                return;
            }
            default: {
                Uri uri = MainActivity.CONTROLLER_URI;
                SessionStore store = new SessionStore(mainActivity.database);
                String controllerId = controller.sessionId;
                // i is the clicked position and must be 0 to 2. For example, i = 1 gives a
                // duration of 60*60000 = 3,600,000 ms and an interval of 15*60000 = 900,000 ms.
                long durationMs = new long[]{30L, 60L, 120L}[i] * 60000L;
                long intervalMs = new long[]{10L, 15L, 30L}[i] * 60000L;
                boolean firstOption = options[0];
                boolean secondOption = options[1];
                boolean thirdOption = options[2];
                // Start only when allowed and the timing lies between 5 minutes and 12 hours.
                if (store.hasPermission(controllerId, "safety") && store.isAccepted(controllerId) && durationMs >= 300000L && durationMs <= 43200000L && intervalMs >= 300000L && intervalMs <= durationMs) {
                    long now = System.currentTimeMillis();
                    // Each started session gets a fresh random id, so repeated starts create
                    // separate sessions.
                    String sessionId = UUID.randomUUID().toString();
                    SafetySession session = new SafetySession(sessionId, controllerId, "OUT", "ACTIVE", now, now + durationMs, intervalMs,
                            now, SessionStore.sanitizeStatus("I\u2019m OK"), firstOption, secondOption, thirdOption,
                            store.buildShareText(controllerId, firstOption, secondOption, thirdOption));
                    // The session is saved before the start is logged and before check-ins are
                    // scheduled from its id.
                    store.saveSafetySession(session);
                    store.logSafetyEvent(session, "SAFETY_START");
                    store.scheduleCheckIns(sessionId);
                    mainActivity.showToast("Safety Session started");
                }
                // Runs whether or not a session was started, so a refused start still refreshes
                // the screen.
                mainActivity.requestRefresh();
                return;
            }
        }
    }
}
