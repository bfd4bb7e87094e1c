package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.fennolin.app.MainActivity;

public final class ReminderActionListener implements View.OnClickListener {
    public final byte mode;
    public final MainActivity activity;
    public final long logId;
    public final String label;

    public ReminderActionListener(MainActivity activity, long logId, String label, byte mode) {
        this.mode = mode;
        this.activity = activity;
        this.logId = logId;
        this.label = label;
    }

    @Override
    public final void onClick(View view) {
        byte mode = this.mode;
        String empty = "";
        String itemLabel = this.label;
        MainActivity activity = this.activity;
        switch (mode) {
            case 0: {
                Uri uri = MainActivity.CONTROLLER_URI;
                MainActivity host = activity;
                FriendSessionStore alarmHelper = host.alarmHelper;
                long id = logId;
                CycleStatus status = alarmHelper.buildIntervalModel(id);
                int usableCount = status.usableIntervals;
                long typicalInterval = status.medianGap;
                int stage = status.state;
                long armedAt = ((SharedPreferences) host.alarmHelper.secondary).getLong("armed_" + id, 0L);
                long updatedAt = ((SharedPreferences) host.alarmHelper.secondary).getLong("updated_" + id, 0L);
                long baseTime;
                if (host.database.findLastEvent(id) == null) {
                    baseTime = 0L;
                } else {
                    baseTime = host.database.findLastEvent(id).timestamp;
                }
                int adaptive;
                if (stage == 3) {
                    adaptive = 1;
                } else {
                    adaptive = 0;
                }
                boolean globalOn = alarmHelper.isGlobalEnabled();
                String blockedLabel = "Blocked";
                String statusText;
                if (globalOn && alarmHelper.isEnabledForItem(id)) {
                    FriendSessionStore store = host.alarmHelper;
                    store.createNotificationChannel2();
                    statusText = !NotificationGate.isAllowed((Context) store.primary, "smart_reminders_v1") ? "Blocked": armedAt > 0L ? "Scheduled"
                                : stage == 4 ? "Learning (timing varies)" : adaptive != 0 ? "Adaptive"
                                : stage == 2 ? "Established": "Learning";
                } else {
                    statusText = "Off";
                }
                String patternText;
                if (status.isReady()) {
                    patternText = new StringBuilder("Typical interval: ").append(MainActivity.formatDuration(typicalInterval))
                                    .append("\nRecent estimate: ").append(MainActivity.formatDuration(status.recentEstimate))
                                    .append("\nVariability: \u00b1").append(MainActivity.formatDuration(Math.max(60000L, status.spread)))
                                    .append("\nConfidence: ").append(MainActivity.capitalize(UiStateHelpers.toDisplayName(status.confidence())))
                                    .append(adaptive != 0 ? "\nMode: adaptive (wider window)" : "").toString();
                } else {
                    patternText = stage == 4
                            ? "Your intervals are spread wider than a typical interval, so no window is scheduled yet. This improves as more history builds."
                            : "More history is needed before a reliable window can be calculated.";
                }
                String windowText = status.isReady()
                        ? new StringBuilder("Predicted window: ").append(MainActivity.formatTime(baseTime + status.windowStartOffset))
                                .append("").append(MainActivity.formatTime(baseTime + status.windowEndOffset)).append("\nScheduled reminder: ")
                                .append(armedAt > 0L ? MainActivity.formatTime(armedAt) : "Not armed").toString(): "Predicted window: Not ready\nScheduled reminder: Not armed";
                String reasonText = stage == 1 ? "Not enough spacing between logs yet."
                        : stage == 4 ? "Your logging times vary widely; a single window would be misleading."
                                    : adaptive != 0 ? Strings.concat("Based on ", usableCount, " recent intervals; because they vary, the window is deliberately wide and the reminder is conservative.")
                                    : Strings.builderOf("Based on ", usableCount, " recent intervals that cluster tightly around ").append(MainActivity.formatDuration(typicalInterval)).append(".").toString();
                StringBuilder statusBuilder = new StringBuilder("STATUS\n").append(statusText).append("\n\nDATA\nHistorical events: ").append(status.historicalEvents)
                        .append("\nUsable intervals: ").append(usableCount).append("\nRejected intervals: ").append(status.rejectedIntervals).append("\n\nPATTERN\n").append(patternText)
                        .append("\n\nWHY THIS PREDICTION\n").append(reasonText).append("").append(windowText).append("\n\nSYSTEM\nNotification permission: ");
                FriendSessionStore store = host.alarmHelper;
                store.createNotificationChannel2();
                StringBuilder systemBuilder = statusBuilder.append(NotificationGate.isAllowed((Context) store.primary, "smart_reminders_v1") ? "Allowed"
                                : blockedLabel).append("\nReminder armed: ").append(armedAt > 0L ? "Yes" : "")
                        .append("\nLast calculation: ").append(updatedAt > 0L ? MainActivity.formatTime(updatedAt) : "Not yet")
                        .append("\nLast scheduling result: ").append(((SharedPreferences) host.alarmHelper.secondary).getString("result_" + id, "Not calculated yet"))
                        .append("\n\nRECENT ACTIVITY\n");
                String diagnostics = ((SharedPreferences) host.alarmHelper.secondary).getString("diagnostics", "");
                String activityText;
                if (MainActivity.isBlank(diagnostics)) {
                    activityText = "No activity yet";
                } else {
                    StringBuilder activityBuilder = new StringBuilder();
                    String[] entries = diagnostics.split("\n");
                    for (String entry : entries) {
                        // Entries are pipe-separated: timestamp, event name, and an optional detail in the fourth part
                        String[] parts = entry.split("\\|", 4);
                        if (parts.length >= 2) {
                            activityBuilder.append(MainActivity.formatTime(Long.parseLong(parts[0])));
                            activityBuilder.append("  ");
                            activityBuilder.append(parts[1].replace('_', ' '));
                        }
                        if (parts.length == 4) {
                            activityBuilder.append("");
                            activityBuilder.append(parts[3]);
                        }
                        activityBuilder.append('\n');
                    }
                    activityText = activityBuilder.toString().trim();
                }
                String fullText = systemBuilder.append(activityText).toString();
                AlertDialogBuilder dialog = new AlertDialogBuilder(host);
                String name = label;
                String title = name + " \u00b7 Smart Reminder";
                AlertParams params = (AlertParams) dialog.target;
                params.title = title;
                params.message = fullText;
                dialog.setPositiveButton("Done", null);
                dialog.setNegativeButton(host.alarmHelper.isEnabledForItem(id) ? "Turn off": "Turn on", new ItemActionListener(host, id, name, (byte) 0));
                FriendSessionStore checkedStore = host.alarmHelper;
                checkedStore.createNotificationChannel2();
                if (!NotificationGate.isAllowed((Context) checkedStore.primary, "smart_reminders_v1")) {
                    dialog.setNeutralButton("Notification settings", new MainDialogClickListener(host, (byte) 2));
                }
                dialog.show();
                return;
            }
            case 1: {
                Uri uri = MainActivity.CONTROLLER_URI;
                long id = logId;

                if (LiveTimerNotifications.isPrimaryItem(activity, id)) {
                    DatabaseHelper helper = new DatabaseHelper(activity, 0);
                    try {
                        LiveTimerNotifications.clearPrimaryItem(activity, helper);
                    } finally {
                        helper.close();
                    }
                    activity.showToast("Primary Log cleared");
                    activity.showScreenForState(id, itemLabel,
                            activity.database.findLastEvent(id) != null ? activity.database.findLastEvent(id).state : empty);
                } else {
                    activity.ensureNotificationPermission(id);
                }
                return;
            }
            case 2: {
                Uri uri = MainActivity.CONTROLLER_URI;
                DatabaseHelper db = activity.database;
                long currentTimeMillis = System.currentTimeMillis();
                long id = logId;
                if (db.hasActiveFast(id)) {
                    db.insertEvent(id, currentTimeMillis, "FAST_END", "fast_complete", currentTimeMillis);
                }
                LiveTimerNotifications.syncNotifications(activity, activity.database, true);
                WidgetUpdater.update(activity);
                activity.applyEntranceAnimation(activity.rootFrame);
                activity.showItemDetail(id, itemLabel, activity.pendingNote);
                return;
            }
            default: {
                Uri uri = MainActivity.CONTROLLER_URI;
                DatabaseHelper db = activity.database;
                long currentTimeMillis = System.currentTimeMillis();
                long id = logId;
                if (!db.hasActiveFast(id)) {
                    db.insertEvent(id, currentTimeMillis, "FAST_START", "fast_active", currentTimeMillis);
                }
                LiveTimerNotifications.syncNotifications(activity, activity.database, true);
                WidgetUpdater.update(activity);
                activity.applyEntranceAnimation(activity.rootFrame);
                activity.showItemDetail(id, itemLabel, activity.pendingNote);
                return;
            }
        }
    }
}
