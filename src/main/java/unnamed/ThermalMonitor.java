/*
 * Tracks power-save mode, battery level, charging and, on API 29 and later, thermal status, and
 * turns them into one state code that it pushes into a SchedulerHub. start captures the initial
 * readings, registers a broadcast receiver and a thermal listener built with this monitor, and
 * calls reevaluate. reevaluate picks a state from the fields and, when it differs from the stored
 * one, copies it to the hub. It then arms refreshTask on the main handler for the next moment the
 * result can change without new input. stop undoes the registrations and resets state to 0.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;

import com.fennolin.app.MainActivity;

import java.util.ArrayList;
import java.util.IdentityHashMap;

public final class ThermalMonitor {
    public final Context context;
    public final PowerManager powerManager;
    public final DispatchAdapter listener;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public BatteryStateReceiver batteryReceiver;
    /**
     * The last computed state: 1 to 5 while started, 0 after stop, so the first reevaluate after a
     * restart always counts as a change.
     */
    public int state;
    /**
     * Elapsed-realtime milliseconds; while the clock is below it the state is forced to 4 and the
     * next check is set for this moment.
     */
    public long backoffUntil;
    public long lastChangedAt;
    public boolean started;
    public boolean charging;
    /**
     * Defaults to 100, above the threshold of 15, so until a reading arrives the battery alone
     * never forces state 2.
     */
    public int batteryLevel = 100;
    public int thermalStatus = 0;
    public boolean powerSave;
    public final TaggedRunnable2 refreshTask = new TaggedRunnable2(this, (byte) 1);
    public ThermalStatusListener thermalListener;

    public ThermalMonitor(MainActivity activity, DispatchAdapter dispatchAdapter) {
        context = activity.getApplicationContext();
        listener = dispatchAdapter;
        powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
    }

    /**
     * Checks run in order: backoff gives 4; power save, thermal of 2 or more, or 15% or less while
     * not charging gives 2; otherwise 1 once 120000 ms have passed since lastChangedAt, else 3.
     * Example: lastChangedAt 1000 and now 50000 gives 49000 ms, so state 3.
     */
    public final void reevaluate() {
        int newState;
        if (started) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            boolean saving = powerSave;
            int level = batteryLevel;
            boolean isCharging = charging;
            int thermal = thermalStatus;
            long changedAt = lastChangedAt;
            long nextCheckAt = 0L;
            if (elapsedRealtime < backoffUntil) {
                newState = 4;
            } else if (saving || thermal >= 2 || (level <= 15 && !isCharging)) {
                newState = 2;
            } else {
                if (elapsedRealtime < 0L) {
                    newState = 5;
                } else if (elapsedRealtime - changedAt >= 120000) {
                    newState = 1;
                } else {
                    newState = 3;
                }
            }
            if (newState != state) {
                state = newState;
                // The new state goes to the hub only when the hub's own state differs; each hub
                // item is then set to 0 in pending.
                SchedulerHub hub = (SchedulerHub) listener.object_;
                if (hub.state != newState) {
                    hub.state = newState;
                    int size = ((ArrayList) hub.items).size();
                    for (int index = 0; index < size; index++) {
                        ((IdentityHashMap) hub.pending).put((Scheduler) ((ArrayList) hub.items).get(index), 0L);
                    }
                    RefreshRunnable refreshRunnable = (RefreshRunnable) hub.refreshRunnable;
                    Handler handler = (Handler) hub.handler;
                    // The refresh is reposted only if one is already scheduled, and removing it
                    // first keeps a single copy queued.
                    if (hub.scheduled) {
                        handler.removeCallbacks(refreshRunnable);
                        handler.post(refreshRunnable);
                    }
                }
            }
            Handler mainThread = mainHandler;
            TaggedRunnable2 task = refreshTask;
            // Clearing any earlier post first leaves at most one pending refreshTask after this
            // call.
            mainThread.removeCallbacks(task);
            long until = backoffUntil;
            if (until > elapsedRealtime) {
                nextCheckAt = until;
            } else if (newState != 5 || 0 <= elapsedRealtime) {
                // Only state 3 can turn into 1 with no new input, so it waits until lastChangedAt
                // + 120000; with the example above that is 121000, a 71000 ms delay, and the sum
                // is capped at Long.MAX_VALUE instead of overflowing.
                if (newState == 3) {
                    long changed = lastChangedAt;
                    long delay = 120000;
                    if (delay <= Long.MAX_VALUE - changed) {
                        nextCheckAt = changed + delay;
                    } else {
                        nextCheckAt = Long.MAX_VALUE;
                    }
                } else {
                    nextCheckAt = Long.MAX_VALUE;
                }
            }
            if (nextCheckAt != Long.MAX_VALUE) {
                // Long.MAX_VALUE means no timed change is due, so nothing is posted; the delay is
                // at least 1 ms even when the target has passed.
                mainThread.postDelayed(task, Math.max(1L, nextCheckAt - elapsedRealtime));
            }
        }
    }

    public final void start() {
        if (!started) {
            started = true;
            PowerManager powerManager2 = powerManager;
            boolean saving = false;
            if (powerManager2 != null && powerManager2.isPowerSaveMode()) {
                saving = true;
            }
            powerSave = saving;
            // Starting the quiet period now means the first evaluation yields 3, not 1, unless a
            // low-power condition gives 2.
            lastChangedAt = SystemClock.elapsedRealtime();
            batteryReceiver = new BatteryStateReceiver(this, (byte) 0);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.intent.action.BATTERY_CHANGED");
            intentFilter.addAction("android.os.action.POWER_SAVE_MODE_CHANGED");
            CompatUtils.registerReceiver(context, batteryReceiver, intentFilter, null, 4);
            if (Build.VERSION.SDK_INT >= 29 && powerManager2 != null) {
                thermalStatus = powerManager2.getCurrentThermalStatus();
                thermalListener = new ThermalStatusListener(this);
                powerManager2.addThermalStatusListener(thermalListener);
            }
            // Runs once with the initial readings so state and the hub are set before any
            // broadcast arrives.
            reevaluate();
        }
    }

    public final void stop() {
        if (started) {
            started = false;
            mainHandler.removeCallbacks(refreshTask);
            BatteryStateReceiver broadcastReceiver = batteryReceiver;
            if (broadcastReceiver != null) {
                try {
                    // An exception from unregistering is swallowed so the rest of the teardown
                    // still runs.
                    context.unregisterReceiver(broadcastReceiver);
                } catch (RuntimeException ignored) {
                }
                batteryReceiver = null;
            }
            if (Build.VERSION.SDK_INT >= 29) {
                PowerManager powerManager2 = powerManager;
                if (!(powerManager2 == null || thermalListener == null)) {
                    try {
                        powerManager2.removeThermalStatusListener(thermalListener);
                    } catch (RuntimeException ignored) {
                    }
                    thermalListener = null;
                }
            }
            state = 0;
        }
    }
}
