package com.fennolin.app;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.IBinder;

import unnamed.BackgroundTask;
import unnamed.HealthStatusConsumer;
import unnamed.NotificationBuilder;
import unnamed.NotificationHelper;
import unnamed.SecureSettingsStore;
import unnamed.WearableMessageConsumer;
import unnamed.XiaomiSppSession;

/**
 * The foreground service that keeps the direct band connection alive while live heart rate
 * streams; its notification shows the latest reading.
 */
public final class WearableHeartRateService extends Service {
    public static final int NOTIFICATION_ID = 4270;
    public static final String CHANNEL_ID = "wearable_heart_rate";
    public String instanceTag = "";
    public String address;
    public XiaomiSppSession session;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent == null ? null : intent.getAction();
        if ("com.fennolin.app.action.STOP_WEARABLE_HR".equals(action)) {
            stopForeground(STOP_FOREGROUND_REMOVE);
            stopSelf();
            return START_NOT_STICKY;
        }
        if (!"com.fennolin.app.action.START_WEARABLE_HR".equals(action)) {
            stopSelf();
            return START_NOT_STICKY;
        }
        address = intent.getStringExtra("address");
        instanceTag = "wearable-" + System.currentTimeMillis();
        NotificationManager manager = getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Live heart rate", NotificationManager.IMPORTANCE_LOW));
        startForeground(NOTIFICATION_ID, buildNotification("Connecting to your band\u2026"), ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE);
        BluetoothManager bluetooth = getSystemService(BluetoothManager.class);
        BluetoothAdapter adapter = bluetooth == null ? null : bluetooth.getAdapter();
        if (address == null || adapter == null || !adapter.isEnabled()) {
            updateNotification("Bluetooth is off \u2014 band not connected");
            stopForeground(STOP_FOREGROUND_DETACH);
            stopSelf();
            return START_NOT_STICKY;
        }
        // The band session streams on its own thread, reconnecting until stopped; readings are
        // stored and shown, and its status shows in the notification.
        try {
            if (session != null) {
                session.close();
            }
            session = new XiaomiSppSession(this, address, new SecureSettingsStore(this, (byte) 3).readDeviceSecret(address),
                    bpm -> new HealthStatusConsumer(this, address, (byte) 9).accept(bpm), new WearableMessageConsumer(this)::accept);
        } catch (Exception e) {
            session = null;
            updateNotification("Band pairing key unavailable \u2014 add it again to connect");
            stopForeground(STOP_FOREGROUND_DETACH);
            stopSelf();
            return START_NOT_STICKY;
        }
        session.running = true;
        new Thread(new BackgroundTask(session, (byte) 11), "wearable-hr").start();
        return START_NOT_STICKY;
    }

    /** Stopping the service (STOP_WEARABLE_HR) ends the band session. */
    @Override
    public void onDestroy() {
        if (session != null) {
            session.close();
        }
        super.onDestroy();
    }

    private android.app.Notification buildNotification(String text) {
        NotificationBuilder builder = new NotificationBuilder(this, CHANNEL_ID);
        builder.notification.icon = R.drawable.ic_notification_timer;
        builder.contentTitle = NotificationBuilder.limitLength("Band heart rate");
        builder.contentText = NotificationBuilder.limitLength(text);
        builder.contentIntent = PendingIntent.getActivity(this, NOTIFICATION_ID, new Intent(this, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setFlag(android.app.Notification.FLAG_ONGOING_EVENT, true);
        builder.setFlag(android.app.Notification.FLAG_ONLY_ALERT_ONCE, true);
        return builder.build();
    }

    /** Shows the text (a reading or a status) in the service's notification. */
    public final void updateNotification(String text) {
        new NotificationHelper(this).notify(NOTIFICATION_ID, buildNotification(text));
    }
}
