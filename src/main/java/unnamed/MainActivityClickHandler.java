/*
 * Serves many MainActivity buttons from one listener. The action byte fixed at construction picks
 * a branch in onClick, and each branch either reads or changes the activity's fields, database and
 * preferences, or opens a dialog or screen. Many branches call onViewClick with the clicked view
 * before acting. The heaviest branch, 0, walks every timer's events to build an overview of
 * counts, intervals and time-of-day buckets. Dialog branches hand their follow-up work to separate
 * listener objects built from the activity and the values gathered here.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.fennolin.app.HeartRateHistoryActivity;
import com.fennolin.app.FennoLinApp;
import com.fennolin.app.MainActivity;
import com.fennolin.app.PerformanceActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class MainActivityClickHandler implements View.OnClickListener {
   /**
    * Picks the onClick branch. Values 0 to 26 have their own case, and every other byte, negatives
    * included, falls to default.
    */
   public final byte action;
   public final MainActivity activity;

   public MainActivityClickHandler(MainActivity activity, byte action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      byte action = this.action;
      MainActivity activity = this.activity;
      Uri uri;
      switch (action) {
         case 0:
            uri = MainActivity.CONTROLLER_URI;
            System.currentTimeMillis();
            activity.cardStore.refresh();
            List<Long> intervals = new ArrayList<>();
            int totalEvents = 0;
            int morning = 0;
            int afternoon = 0;
            int evening = 0;
            int night = 0;
            // Column 0 of each timer row is its id, used to load that timer's events.
            Cursor cursor = activity.database.queryTimers();

            try {
               while (cursor.moveToNext()) {
                  List<EventRecord> history = activity.database.eventsFor(cursor.getLong(0));
                  totalEvents += history.size();
                  // The order set by SortComparator mode 7 fixes which event counts as previous,
                  // and so the sign of each interval below.
                  history.sort(new SortComparator((byte) 7));

                  for (int i = 0; i < history.size(); ++i) {
                     EventRecord current = history.get(i);
                     Calendar calendar = Calendar.getInstance();
                     calendar.setTimeInMillis(current.timestamp);
                     // Read in the device's default time zone.
                     int hour = calendar.get(Calendar.HOUR_OF_DAY);
                     // Buckets by local hour: 5–11 is morning, 12–16 afternoon and 17–21 evening,
                     // while 22 through 4 is night, so events at 23:30 and 03:00 both count as
                     // night.
                     if (hour >= 5 && hour < 12) {
                        ++morning;
                     } else if (hour >= 12 && hour < 17) {
                        ++afternoon;
                     } else if (hour >= 17 && hour < 22) {
                        ++evening;
                     } else {
                        ++night;
                     }

                     // Intervals pair neighbours within one timer only: a timer with n events adds
                     // n−1 intervals, and none are taken across timers.
                     if (i > 0) {
                        intervals.add(current.timestamp - history.get(i - 1).timestamp);
                     }
                  }
               }
            } finally {
               // Closed in finally so the cursor is released even if eventsFor or the sort throws.
               cursor.close();
            }

            activity.addSectionHeader("Overview");
            // Singular only for exactly one: 1 gives "1 recorded event" and 0 gives "0 recorded
            // events".
            String summary = totalEvents
                    + (totalEvents == 1 ? " recorded event" : " recorded events");
            activity.contentLayout.addView(
                    activity.createTextView(20.0f, activity.primaryTextColor, summary),
                    activity.sectionLayoutParams(8));
            // Empty when no timer has two events; then only the hint shows, and the bucket counts
            // are never displayed.
            if (intervals.isEmpty()) {
               activity.contentLayout.addView(activity.createTextView(14.0f, activity.secondaryTextColor, "At least two events on one timer are needed for interval insights."), activity.sectionLayoutParams(6));
            } else {
               intervals.sort(new SortComparator((byte) 8));
               long total = 0L;

               for (long interval : intervals) {
                  total += interval;
               }

               // Integer division truncates: intervals of 1000, 2000 and 4000 ms give a total of
               // 7000 and an average of 2333.
               long average = total / (long) intervals.size();
               // Takes the middle element for an odd count; for an even count it takes the mean of
               // the two middles, e.g. 1000, 2000, 4000 and 9000 give (2000+4000)/2 = 3000.
               long median = intervals.size() % 2 == 1 ? intervals.get(intervals.size() / 2) : (intervals.get(intervals.size() / 2 - 1) + intervals.get(intervals.size() / 2)) / 2L;
               activity.addInfoCard("Average interval", TimeFormat.formatDuration(0L, average));
               activity.addInfoCard("Median interval", TimeFormat.formatDuration(0L, median));
               activity.cardStore.refresh();
               // Labels element 0 as shortest and the last element as longest, relying on the
               // order SortComparator mode 8 leaves the list in.
               activity.addInfoCard("Interval range", (TimeFormat.formatDuration(0L, intervals.get(0)) + " shortest · " + TimeFormat.formatDuration(0L, intervals.get(intervals.size() - 1))) + " longest");
               int[] counts = new int[]{morning, afternoon, evening, night};
               String[] names = new String[]{"Morning", "Afternoon", "Evening", "Night"};
               int peak = 0;

               // Strict greater-than keeps the earliest bucket on a tie, so equal morning and
               // night counts report Morning.
               for (int i = 1; i < counts.length; ++i) {
                  if (counts[i] > counts[peak]) {
                     peak = i;
                  }
               }

               activity.addInfoCard("Time pattern", names[peak] + " contains the most recorded events (" + counts[peak] + ").");
            }

            activity.applyEntranceAnimation(activity.rootFrame);
            return;
         // Actions 1 and 2 open the same new-timer dialog.
         case 1:
            uri = MainActivity.CONTROLLER_URI;
            activity.showNewTimerDialog();
            return;
         case 2:
            uri = MainActivity.CONTROLLER_URI;
            activity.showNewTimerDialog();
            return;
         case 3:
            uri = MainActivity.CONTROLLER_URI;
            // The pending runnable is taken and the field cleared before it runs. A stored
            // runnable therefore runs at most once, and one that stores a new runnable in
            // chartView is not wiped afterwards.
            DeferredActivityRunnable runnable = activity.chartView;
            activity.chartView = null;
            if (runnable != null) {
               runnable.run();
            }
            return;
         // Actions 4 and 23 open the same heart-rate history screen.
         case 4:
            uri = MainActivity.CONTROLLER_URI;
            activity.startActivity(new Intent(activity, HeartRateHistoryActivity.class));
            return;
         case 5:
            uri = MainActivity.CONTROLLER_URI;
            activity.onViewClick(view);
            activity.buildLayout();
            return;
         // Actions 6 and 19 do the same thing.
         case 6:
            uri = MainActivity.CONTROLLER_URI;
            activity.onViewClick(view);
            activity.renderLast24Hours();
            return;
         case 7:
            uri = MainActivity.CONTROLLER_URI;
            activity.onViewClick(view);
            // Unlike action 9, which restores lastPosition from lastNavIndex, this resets the
            // saved positions so settings opens at its start.
            activity.settingsSubcategory = 0;
            activity.lastPosition = 0;
            activity.lastNavIndex = 0;
            activity.showSettings();
            return;
         case 8:
            uri = MainActivity.CONTROLLER_URI;
            activity.onViewClick(view);
            activity.startActivity(new Intent(activity, PerformanceActivity.class));
            return;
         case 9:
            uri = MainActivity.CONTROLLER_URI;
            activity.onViewClick(view);
            activity.settingsSubcategory = 0;
            activity.lastPosition = activity.lastNavIndex;
            activity.showSettings();
            return;
         case 10:
            uri = MainActivity.CONTROLLER_URI;
            activity.syncHealthData(0);
            return;
         case 11:
            uri = MainActivity.CONTROLLER_URI;
            activity.onViewClick(view);
            activity.hiddenLogsMode = false;
            activity.showSettings();
            return;
         case 12:
            uri = MainActivity.CONTROLLER_URI;
            activity.onViewClick(view);
            EditText current = activity.createLengthLimitedEditText("Current PIN");
            EditText replaced = activity.createLengthLimitedEditText("New PIN");
            EditText replacedAgain = activity.createLengthLimitedEditText("Repeat new PIN");
            LinearLayout pinContainer = activity.createVerticalLayout();
            activity.addLabeledField(pinContainer, "CURRENT PIN", current, 4);
            activity.addLabeledField(pinContainer, "NEW PIN", replaced, 12);
            activity.addLabeledField(pinContainer, "CONFIRM", replacedAgain, 8);
            AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
            String title = "Change privacy PIN";
            AlertParams pinParams = (AlertParams) alertDialogBuilder.target;
            pinParams.title = title;
            pinParams.customView = pinContainer;
            alertDialogBuilder.setNegativeButton("Cancel", null);
            // DialogActionListener2 takes the fields in the order new, repeat, current, which
            // differs from the order they were created above.
            alertDialogBuilder.setPositiveButton("Change", new DialogActionListener2(activity, replaced, replacedAgain, current));
            alertDialogBuilder.show();
            return;
         case 13:
            uri = MainActivity.CONTROLLER_URI;
            activity.onViewClick(view);
            int lockedCount = activity.database.hiddenCount();
            String lockMsg;
            // With no hidden logs the message says nothing is deleted. Otherwise it leads with the
            // count: 1 gives "1 hidden log stays" and 3 gives "3 hidden logs stay".
            if (lockedCount == 0) {
               lockMsg = "Settings › Privacy › Hidden Logs will open without a PIN. No logs are hidden, so nothing is deleted.";
            } else {
               StringBuilder builder = new StringBuilder();
               builder.append(lockedCount);
               String suffix1 = lockedCount == 1 ? " hidden log stays" : " hidden logs stay";
               lockMsg = Strings.build(builder, suffix1, " exactly as they are — nothing is deleted. Settings › Privacy › Hidden Logs will just open without asking for a PIN until you set a new one.");
            }

            AlertDialogBuilder lockBuilder = new AlertDialogBuilder(activity);
            String lockTitle = "Remove privacy PIN?";
            AlertParams lockParams = (AlertParams) lockBuilder.target;
            lockParams.title = lockTitle;
            lockParams.message = lockMsg;
            lockBuilder.setNegativeButton("Cancel", null);
            // The PIN is removed only if the user confirms, through MainDialogClickListener action
            // 26.
            lockBuilder.setPositiveButton("Remove PIN", new MainDialogClickListener(activity, (byte) 26));
            lockBuilder.show();
            return;
         case 14:
            uri = MainActivity.CONTROLLER_URI;
            activity.onViewClick(view);
            int hiddenCount = activity.database.hiddenCount();
            // With nothing hidden, a toast replaces the dialog, so the delete listener is never
            // built with a count of 0.
            if (hiddenCount == 0) {
               activity.showToast("Nothing is hidden.");
               return;
            }

            String deleteSuffix = hiddenCount == 1 ? " hidden log" : " hidden logs";
            String deleteMessage = "This permanently deletes " + hiddenCount + deleteSuffix + ". This cannot be undone. Your privacy PIN stays the same.";
            AlertDialogBuilder deleteDialogBuilder = new AlertDialogBuilder(activity);
            String deleteTitle = "Delete all hidden logs?";
            AlertParams deleteDialogParams = (AlertParams) deleteDialogBuilder.target;
            deleteDialogParams.title = deleteTitle;
            deleteDialogParams.message = deleteMessage;
            deleteDialogBuilder.setNegativeButton("Cancel", null);
            // The count is shown on the button, e.g. "Delete 3", and is passed to the listener as
            // it stood when the dialog opened.
            deleteDialogBuilder.setPositiveButton("Delete " + hiddenCount, new DeleteHiddenLogsListener(activity, hiddenCount));
            deleteDialogBuilder.show();
            return;
         case 15:
            uri = MainActivity.CONTROLLER_URI;
            // The picker gets a ScheduleEntry2 built here from 5, two zero longs and two empty
            // strings rather than a loaded record.
            ScheduleEntry2 fakeTarget = new ScheduleEntry2(5, 0L, 0L, "", "");
            activity.showPhotoPicker(fakeTarget);
            return;
         case 16:
            uri = MainActivity.CONTROLLER_URI;
            // Actions 16 and 18 launch the same intent, built from the health client's package
            // name, with a null second argument.
            activity.healthConnectLauncher.launch(ShareUtils.buildIntent((String) activity.healthClient.packageName), null);
            return;
         case 17:
            uri = MainActivity.CONTROLLER_URI;
            // Runs whatever click listener actionButton has, as if the user had tapped it.
            activity.actionButton.performClick();
            return;
         case 18:
            uri = MainActivity.CONTROLLER_URI;
            activity.healthConnectLauncher.launch(ShareUtils.buildIntent((String) activity.healthClient.packageName), null);
            return;
         case 19:
            uri = MainActivity.CONTROLLER_URI;
            activity.onViewClick(view);
            activity.renderLast24Hours();
            return;
         case 20:
            uri = MainActivity.CONTROLLER_URI;
            activity.showAddDeviceDialog();
            return;
         case 21:
            uri = MainActivity.CONTROLLER_URI;
            activity.onViewClick(view);
            activity.resetBrightness();
            activity.buildDashboard();
            return;
         case 22:
            uri = MainActivity.CONTROLLER_URI;
            activity.onViewClick(view);
            List<RefreshRateMode> supported = RefreshRateHelper.supportedModes(activity);
            if (!supported.isEmpty()) {
               // indexOf gives -1 when the current mode is not in the list, so the cycle restarts
               // at 0; with three modes, index 2 also wraps to 0.
               int currentIndex = Math.max(-1, supported.indexOf(activity.displayMode));
               int next = (currentIndex + 1) % supported.size();
               activity.displayMode = supported.get(next);
               // The chosen mode's key is stored under aod_refresh_mode with apply, which writes
               // to disk asynchronously.
               activity.prefs.prefs.edit().putString("aod_refresh_mode", activity.displayMode.key).apply();
               // The label and description below come from applied.mode, the mode in the helper's
               // result, not directly from displayMode.
               RefreshRateResult applied = RefreshRateHelper.resultFor(activity, activity.displayMode);
               float hz = applied.rate;
               String desc = applied.mode.description;
               if (activity.subtitleView != null) {
                  // For MAX with a positive rate, the label shows the rounded rate, e.g. 119.6
                  // gives "MAX 120 Hz"; otherwise it uses the mode's own label.
                  String label = applied.mode == RefreshRateMode.MAX && hz > 0.0F ? "MAX " + Math.round(hz) + " Hz" : applied.mode.label;
                  activity.subtitleView.setText(label);
                  activity.subtitleView.setContentDescription(label + ". " + desc + ". Tap to change.");
                  // The toast sits inside the subtitle check, so no toast appears when
                  // subtitleView is null.
                  Toast.makeText(activity, desc, Toast.LENGTH_SHORT).show();
               }
            }

            // Hold off re-evaluation for five seconds after the mode changed
            if (activity.dialogHolder != null) {
               // This block runs even when no mode is supported and nothing changed above.
               // dialogHolder's task must be a ThermalMonitor or the cast throws.
               ThermalMonitor tm = (ThermalMonitor) activity.dialogHolder.task;
               tm.lastChangedAt = SystemClock.elapsedRealtime();
               long delay = Math.max(0L, 5000L);
               // Adds the 5000 ms delay only if the sum cannot pass Long.MAX_VALUE and otherwise
               // saturates there, so backoffUntil never wraps negative.
               tm.backoffUntil = delay <= Long.MAX_VALUE - tm.lastChangedAt ? tm.lastChangedAt + delay : Long.MAX_VALUE;
               // reevaluate runs after both timestamps are set, so it sees the new backoff window.
               tm.reevaluate();
            }
            return;
         case 23:
            uri = MainActivity.CONTROLLER_URI;
            activity.startActivity(new Intent(activity, HeartRateHistoryActivity.class));
            return;
         case 24:
            uri = MainActivity.CONTROLLER_URI;
            // Used only as a null check: a null alarmScheduler throws NullPointerException before
            // any query runs.
            FennoLinApp.instance.alarmScheduler.getClass();
            Cursor timerCursor = activity.database.queryTimers();
            List<Long> timerId = new ArrayList<>();
            List<String> timerName = new ArrayList<>();

            try {
               // Column 0 is the id and column 1 the name. The two lists stay parallel, so dialog
               // item i matches timerId entry i.
               while (timerCursor.moveToNext()) {
                  timerId.add(timerCursor.getLong(0));
                  timerName.add(timerCursor.getString(1));
               }
            } finally {
               timerCursor.close();
            }

            if (timerId.isEmpty()) {
               activity.showToast("Create a timer before inviting a companion");
               return;
            }

            AlertDialogBuilder exportDialogBuilder = new AlertDialogBuilder(activity);
            String inviteTitle = "Choose a timer to share";
            ((AlertParams) exportDialogBuilder.target).title = inviteTitle;
            String[] items = timerName.toArray(new String[0]);
            // Both lists go to SettingsDialogListener mode 0, along with the item array built from
            // the names in the same order.
            exportDialogBuilder.setItems(items, new SettingsDialogListener(activity, timerId, timerName, (byte) 0));
            exportDialogBuilder.setNegativeButton("Cancel", null);
            exportDialogBuilder.show();
            return;
         case 25:
            uri = MainActivity.CONTROLLER_URI;
            activity.requestRefresh();
            return;
         case 26:
            uri = MainActivity.CONTROLLER_URI;
            // Toggles shared-log-alerts, which counts as on when it has never been set, so the
            // first tap stores false. apply updates the in-memory value at once, so requestRefresh
            // reads the new state.
            boolean enabled = activity.getSharedPreferences("connected_logs", Context.MODE_PRIVATE).getBoolean("shared-log-alerts", true);
            activity.getSharedPreferences("connected_logs", Context.MODE_PRIVATE).edit().putBoolean("shared-log-alerts", !enabled).apply();
            activity.requestRefresh();
            return;
         default:
            uri = MainActivity.CONTROLLER_URI;
            // Every action not handled above asks for the notification permission with request
            // code 11, and the activity's permission result callback receives that code.
            activity.requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 11);
      }
   }
}
