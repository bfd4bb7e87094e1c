/*
 * Runs one small job on a target object, chosen by a byte code, so one Runnable class can be
 * posted for many different purposes. The constructor stores the code and the target. run reads
 * both and passes them to dispatch, whose switch casts the target to the type that code expects
 * and performs the job. Codes 0 to 10 each do one short action, such as scheduling a backup,
 * finishing or animating an activity, sending lifecycle events, settling a side sheet, showing the
 * keyboard, or disposing, releasing or cancelling objects. Every other code runs a blocking
 * Bluetooth reconnect loop that lasts as long as the session's running flag stays set.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.fennolin.app.FennoLinApp;
import com.fennolin.app.NfcDispatchActivity;
import com.fennolin.app.OnboardingActivity;

import java.util.AbstractMap;
import java.util.Collection;

public final class BackgroundTask implements Runnable {

    /**
     * Selects the job in dispatch: 0 to 10 pick their own case, and any other value falls through
     * to the Bluetooth reconnect loop.
     */
    public final byte type;
    public final Object target;

    /**
     * obj must be of the type the chosen code casts to, because a mismatch only shows up as a
     * ClassCastException when run executes.
     */
    public BackgroundTask(Object obj, byte type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void run() {
        byte type = this.type;
        Object target = this.target;
        dispatch(type, target);
    }

    private void dispatch(final byte type, Object target) {

        switch (type) {
            case 0: {
                 {
                    FennoLinApp app = (FennoLinApp) target;
                    FennoLinApp current = FennoLinApp.instance;

                    // A backup is scheduled only when an account email is stored and the frequency
                    // is not "manual". A missing frequency defaults to "daily", so it still
                    // schedules. Any RuntimeException from the preferences or the scheduler is
                    // swallowed here.
                    try {
                        SharedPreferences prefs = app.getApplicationContext().getSharedPreferences("fennolin_backup_meta", Context.MODE_PRIVATE);
                        String value = prefs.getString("account_email", "");
                        if (!value.isEmpty()) {
                            value = prefs.getString("backup_frequency", "daily");
                            if (!"manual".equals(value)) {
                                (new BackupScheduler(app)).schedule();
                            }
                        }
                    } catch (RuntimeException ignored) {
                    }

                    return;
                }
            }
            case 1: {
                ((NfcDispatchActivity) target).finish();
                return;
            }
            case 2: {
                OnboardingActivity activity = (OnboardingActivity) target;
                // Fades the next button back to full opacity over 160 ms.
                activity.nextButton.animate().alpha(1.0F).setDuration(160L).setInterpolator(new DecelerateInterpolator());
                return;
            }
            case 3: {
                ((CameraBinding) target).refresh();
                return;
            }
            case 4: {
                {
                    AppForegroundTracker tracker = (AppForegroundTracker) target;
                    androidx.lifecycle.a registry = tracker.registry;
                    // ON_PAUSE is sent only when nothing is resumed. ON_STOP is sent only when
                    // nothing is started and isPaused is set, either just above or by an earlier
                    // run, so in one pass ON_STOP never comes before ON_PAUSE. For example,
                    // resumedCount 0 with startedCount 1 sends only ON_PAUSE.
                    if (tracker.resumedCount == 0) {
                        tracker.isPaused = true;
                        registry.e(LifecycleEvent.ON_PAUSE);
                    }

                    if (tracker.startedCount == 0 && tracker.isPaused) {
                        registry.e(LifecycleEvent.ON_STOP);
                        tracker.isStopped = true;
                    }

                    return;
                }
            }
            case 5: {
                {
                    SideSheetHolder holder = (SideSheetHolder) target;
                    // posted is reset first. While the drag helper is still settling, settleTo is
                    // called again with the same target state. Once settling stops, the state is
                    // passed to w only when the behavior's h field equals 2.
                    holder.posted = false;
                    Object owner = holder.behavior;
                    SideSheetBehavior behavior = (SideSheetBehavior) owner;
                    DragHelper helper = behavior.i;
                    if (helper != null && helper.continueSettling()) {
                        holder.settleTo(holder.targetState);
                    } else if (behavior.h == 2) {
                        behavior.w(holder.targetState);
                    }

                    return;
                }
            }
            case 6: {
                View view = (View) target;
                ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, 0);
                return;
            }
            case 7: {
                 {
                    ChecklistStateManager manager = (ChecklistStateManager) target;
                    // Each value in the profiles map is disposed in iteration order. A null map
                    // means nothing is done.
                    AbstractMap map = (ProfileMap) manager.profiles;
                    if (map != null) {
                        for (Disposable item : (Collection<Disposable>) map.values()) {
                            item.dispose();
                        }
                    }

                    return;
                }
            }
            case 8: {
                ((Releasable2) target).release();
                return;
            }
            case 9: {
                ((Cancellable) target).cancel();
                return;
            }
            case 10: {
                {
                    ProcessLogWriter writer = (ProcessLogWriter) target;
                    DefaultEventStore store = (DefaultEventStore) writer.store;
                    store.execute(new DispatchAdapter(writer, (byte) 19));
                    return;
                }
            }
            default: {
                 {
                    XiaomiSppSession session = (XiaomiSppSession) target;
                    // Reconnects until stopped, doubling the wait up to 30 s; a session that ends cleanly resets it.
                    long retryDelayMs = 1500L;

                    // running is checked before each attempt and again before each sleep, so
                    // clearing it ends the loop after the current attempt.
                    while (session.running) {
                        boolean completed;
                        try {
                            session.statusListener.accept("Connecting…");
                            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                            // A missing or disabled adapter is turned into an exception, so it
                            // takes the same log-and-retry path as a failed connection.
                            if (adapter == null || !adapter.isEnabled()) {
                                throw new IllegalStateException("Bluetooth is off");
                            }

                            BluetoothDevice device = adapter.getRemoteDevice(session.macAddress);
                            // Discovery is cancelled only below API 31 or when BLUETOOTH_SCAN is
                            // granted, since an ongoing discovery slows an RFCOMM connect. A
                            // SecurityException from the cancel is ignored so the connect still
                            // goes ahead.
                            if (Build.VERSION.SDK_INT < 31 || CompatUtils.checkSelfPermission(session.context, "android.permission.BLUETOOTH_SCAN") == PackageManager.PERMISSION_GRANTED) {
                                try {
                                    adapter.cancelDiscovery();
                                } catch (SecurityException ignored) {
                                }
                            }

                            // The socket is kept on the session so that the finally block can find
                            // it and close it whether the attempt succeeds or fails.
                            session.socket = device.createRfcommSocketToServiceRecord(XiaomiSppSession.SPP_UUID);
                            session.socket.connect();
                            session.statusListener.accept("Authenticating with Smart Band 9…");
                            session.performHandshake(session.socket.getInputStream(), session.socket.getOutputStream());
                            // An attempt counts as completed only when performHandshake returns
                            // normally. Only then is the backoff reset below.
                            completed = true;
                        } catch (Throwable e) {
                            Log.w("LastDoseBand9", "Smart Band session ended", e);
                            session.statusListener.accept("Reconnecting…");
                            completed = false;
                        } finally {
                            // The socket is cleared before it is closed, so session.socket is null
                            // between attempts. authenticated is reset after every attempt.
                            BluetoothSocket socket = session.socket;
                            session.socket = null;
                            if (socket != null) {
                                try {
                                    socket.close();
                                } catch (Exception ignored) {
                                }
                            }

                            session.authenticated = false;
                        }

                        if (completed) {
                            retryDelayMs = 1500L;
                        }

                        if (session.running) {
                            try {
                                // An interrupt during the wait restores the thread's interrupt
                                // flag and ends the loop at once, even if running is still set.
                                Thread.sleep(retryDelayMs);
                            } catch (InterruptedException e) {
                                Thread.currentThread().interrupt();
                                return;
                            }
                        }

                        // Doubling happens after the sleep. Failures in a row therefore wait 1500,
                        // 3000, 6000, 12000 and 24000 ms, then 30000 ms each time after that.
                        retryDelayMs = Math.min(retryDelayMs * 2L, 30000L);
                    }

                    return;
                }
            }
        }
    }
}
