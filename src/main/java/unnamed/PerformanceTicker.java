/*
 * A Runnable that refreshes parts of a PerformanceActivity screen and reposts itself on the
 * activity's handler while there is more to show. kind 0 drives the stopwatch, and any other value
 * drives the recovery countdown. Each run reads the activity's fields afresh, so a view that has
 * become null simply stops the loop.
 */
package unnamed;

import android.view.View;

import com.fennolin.app.PerformanceActivity;

public final class PerformanceTicker implements Runnable {
    public final byte kind;
    public final PerformanceActivity activity;

    public PerformanceTicker(PerformanceActivity performanceActivity, byte kind) {
        this.kind = kind;
        this.activity = performanceActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte kind = this.kind;
        PerformanceActivity performanceActivity = this.activity;
        switch (kind) {
            case 0: {
                // Stopwatch tick for the running session.
                String sessionId = performanceActivity.mSessionId;
                PerfSession session = null;
                if (sessionId != null) {
                    session = performanceActivity.sessionRepository.getPerfSession(sessionId);
                }
                // The stopwatch repaints and repeats only while the session exists with status
                // "ACTIVE". Otherwise it returns without reposting, which ends the loop.
                if (performanceActivity.timerView != null && session != null && "ACTIVE".equals(session.status)) {
                    long elapsed = PerformanceActivity.liveElapsedMillis(session);
                    performanceActivity.timerView.setText(PerformanceActivity.formatStopwatch(elapsed));
                    // Reposting every 43 ms gives roughly 23 refreshes per second.
                    performanceActivity.handler.postDelayed(this, 43L);
                    return;
                }
                return;
            }
            default: {
                // Countdown until recovery measurement is allowed.
                if (performanceActivity.recoveryRateView == null) {
                    return;
                }
                // The remaining time is clamped to at least 0 ms, so a deadline that has passed
                // reads as exactly zero.
                long max = Math.max(0L, performanceActivity.recoveryAvailableAt - System.currentTimeMillis());
                // Adding 999 before dividing rounds seconds up. For example, 1500 ms shows 2 s,
                // 1000 ms shows 1 s and 1 ms shows 1 s, so "0 s" is never displayed.
                performanceActivity.recoveryRateView.setText(max > 0L
                        ? "Available in " + (999L + max) / 1000L
                        + " s. You may leave and return; the session is already safe."
                        : "Recovery window reached. Measure when ready.");
                // Both measurement buttons become enabled only once the remaining time reaches
                // zero.
                View view = performanceActivity.recoveryHrButton;
                if (view != null) {
                    view.setEnabled(max == 0L);
                }
                View view2 = performanceActivity.recoveryRrButton;
                if (view2 != null) {
                    view2.setEnabled(max == 0L);
                }
                if (max > 0L) {
                    // The wait is capped at one second but never goes past the deadline. With 350
                    // ms left, the next run lands on zero, enables the buttons and stops
                    // reposting.
                    performanceActivity.handler.postDelayed(this, Math.min(max, 1000L));
                    return;
                }
                return;
            }
        }
    }
}
