/*
 * Scheduler callback tied to the main activity. Its backoff is always 1000 ms. Each event
 * refreshes the heart-rate views. It posts a reload task only when screenState is 13 and either
 * the event's end time reaches the day start or the default time zone id has changed.
 */
package unnamed;

import com.fennolin.app.MainActivity;

import java.util.TimeZone;

/** Callback that refreshes the activity and reloads it after a day or time zone change. */
public final class TimeZoneChangeListener implements Scheduler {
    public final MainActivity activity;

    public TimeZoneChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final long computeBackoff(int failureCount, long baseDelayMillis) {
        // Ignores both the failure count and the base delay.
        return 1000L;
    }

    @Override
    public final void reportEvent(int invalidTimeFrom, long invalidTimeTo) {
        activity.refreshHeartRateViews();
        long dayStartTime = activity.dayStartTime;
        // The heart-rate refresh above runs even when this return skips the reload.
        if (activity.screenState != 13) return;
        // Example: with dayStartTime 1000, invalidTimeTo 1200 triggers the reload. With
        // invalidTimeTo 800, the reload happens only if the zone id differs.
        if (invalidTimeTo >= dayStartTime || !TimeZone.getDefault().getID().equals(activity.timeZoneId)) {
            activity.mainHandler.post(new PhotoImportErrorTask(activity, (byte) 19));
        }
    }
}
