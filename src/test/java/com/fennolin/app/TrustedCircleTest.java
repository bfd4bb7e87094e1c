package com.fennolin.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.security.keystore.KeyGenParameterSpec;
import android.widget.EditText;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AlertDialogController;
import unnamed.DatabaseHelper;
import unnamed.TrustedCircleNotifier;

/** Inviting a companion to a log, and the trusted-circle sync alarm posting and cancelling its notifications. */
@RunWith(RobolectricTestRunner.class)
public class TrustedCircleTest {
    final FennoLinApp app = (FennoLinApp) RuntimeEnvironment.getApplication();

    @Before
    public void installKeystore() {
        Security.addProvider(new DeviceKeystore());
    }

    @After
    public void removeKeystore() {
        Security.removeProvider("AndroidKeyStore");
    }

    @Test
    public void invitingACompanionCreatesTheSessionItsQueuedCreateAndAReceipt() {
        DatabaseHelper db = new DatabaseHelper(app, 0);
        long itemId = DatabaseHelper.insertItem(db.getWritableDatabase(), "Water", "", "", "", 0, System.currentTimeMillis());
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.showConnectedLogs();
        TrackerLogTest.byText(home.contentLayout, "Invite a companion").performClick();
        AlertDialogController picker = TrackerLogTest.latestDialog();
        picker.listView.performItemClick(picker.listView.getChildAt(0), 0, 0);
        AlertDialogController invite = TrackerLogTest.latestDialog();
        ((EditText) invite.view).setText("Sam");
        invite.positiveButton.performClick();
        ShadowLooper.idleMainLooper();

        try (Cursor c = db.getReadableDatabase().rawQuery("SELECT session_id,role,status,peer_label,item_name,invite_url,local_item_id FROM friend_sessions", null)) {
            assertTrue(c.moveToFirst());
            String sessionId = c.getString(0);
            assertEquals("OWNER CREATING Sam Water", c.getString(1) + " " + c.getString(2) + " " + c.getString(3) + " " + c.getString(4));
            assertTrue(c.getString(5).startsWith("https://invites.example/invite?session=" + sessionId + "&mailbox="));
            assertTrue(c.getString(5).contains("#key="));
            assertEquals(itemId, c.getLong(6));
            assertEquals(1, count(db, "SELECT 1 FROM friend_outbox WHERE session_id=? AND kind='CREATE'", sessionId));
            assertEquals(Collections.singleton("connected-log:" + sessionId),
                    app.getSharedPreferences("premium_access", 0).getStringSet("pending_completion_receipts", null));
        }
        long time = System.currentTimeMillis();
        db.insertEvent(itemId, time, "2", "cups", "", null, null, time, null, true);
        TrackerLogTest.byText(home.contentLayout, "Sam \u00b7 Water \u00b7 CREATING").performClick();
        assertEquals(10, home.screenState);
        assertNotNull(TrackerLogTest.byText(home.contentLayout, "You 2 cups \u00b7 " + MainActivity.formatTime(time)));
        TrackerLogTest.byText(home.contentLayout, "Stop sharing").performClick();
        TrackerLogTest.latestDialog().positiveButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, count(db, "SELECT 1 FROM friend_sessions WHERE status='REVOKING'", null));
        db.close();
    }

    @Test
    public void syncAlarmPostsDuePingsAndCheckInsCancelsStaleOnesAndAnswersAPing() throws Exception {
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        long now = System.currentTimeMillis();
        String ping = "6f1c1a54-3b7e-4c55-9f4e-2a9c6a1d0b11";
        String safety = "0d9e6f0a-1f2b-4c3d-8e5f-6a7b8c9d0e1f";
        DatabaseHelper db = new DatabaseHelper(app, 0);
        SQLiteDatabase w = db.getWritableDatabase();
        String session = "INSERT INTO friend_sessions(session_id,role,status,mailbox_id,access_token,aes_key,local_participant_id,local_label,peer_label,item_name,created,expires) VALUES(?,'GUEST',?,?,'','','me','You',?,'Water',?,?)";
        w.execSQL(session, new Object[]{"s1", "ACCEPTED", "m1", "Sam", now, now + 3_600_000L});
        w.execSQL(session, new Object[]{"s2", "DECLINED", "m2", "Ann", now, now + 3_600_000L});
        String pings = "INSERT INTO trusted_pings(ping_id,session_id,direction,state,created,expires) VALUES(?,?,?,'RECEIVED',?,?)";
        w.execSQL(pings, new Object[]{ping, "s1", "IN", now, now + 600_000L});
        w.execSQL(pings, new Object[]{"p-out", "s1", "OUT", now, now + 600_000L});
        w.execSQL(pings, new Object[]{"p-declined", "s2", "IN", now, now + 600_000L});
        String safeties = "INSERT INTO safety_sessions(safety_id,session_id,direction,state,started,ends,interval_ms,last_checkin) VALUES(?,'s1',?,'ACTIVE',?,?,3600000,?)";
        w.execSQL(safeties, new Object[]{safety, "OUT", now - 7_200_000L, now + 7_200_000L, now - 3_600_000L});
        w.execSQL(safeties, new Object[]{"not-due", "IN", now - 7_200_000L, now + 7_200_000L, now - 60_000L});
        db.close();
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        Notification plain = new Notification.Builder(app, "trusted_circle").setSmallIcon(R.drawable.ic_notification_timer).build();
        nm.notify(TrustedCircleNotifier.notificationId("answered-ping"), plain);
        nm.notify(42, plain);

        app.sendBroadcast(new Intent("com.fennolin.app.TRUSTED_SYNC").setPackage(app.getPackageName()));
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        await(() -> alarms.peekNextScheduledAlarm() != null);

        assertEquals(3, nm.getActiveNotifications().length);
        assertNull(shadowOf(nm).getNotification(TrustedCircleNotifier.notificationId("answered-ping")));
        assertNotNull(shadowOf(nm).getNotification(42));
        Notification pinged = shadowOf(nm).getNotification(TrustedCircleNotifier.notificationId(ping));
        assertEquals("\u201cYou good?\u201d from Sam", pinged.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        Notification checkIn = shadowOf(nm).getNotification(TrustedCircleNotifier.notificationId(safety));
        assertEquals("Time to check in", checkIn.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(3, checkIn.actions.length);
        ShadowAlarmManager.ScheduledAlarm next = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, next.getType());
        assertEquals(SystemClock.elapsedRealtime() + 600_000L, next.getTriggerAtMs());

        app.sendBroadcast(shadowOf(pinged.actions[0].actionIntent).getSavedIntent());
        await(() -> shadowOf(nm).getNotification(TrustedCircleNotifier.notificationId(ping)) == null);
        db = new DatabaseHelper(app, 0);
        assertEquals(1, count(db, "SELECT 1 FROM trusted_pings WHERE ping_id=? AND state='RESPONDED' AND response='I\u2019m good \ud83d\udc4d'", ping));
        assertEquals(1, count(db, "SELECT 1 FROM friend_outbox WHERE entity_id=? AND kind='PING_RESPONSE'", ping));
        db.close();
    }

    static int count(DatabaseHelper db, String sql, String arg) {
        try (Cursor c = db.getReadableDatabase().rawQuery(sql, arg == null ? null : new String[]{arg})) {
            return c.getCount();
        }
    }

    /** The broadcast is delivered on the main looper; its work runs on its own thread. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The device keystore, which the JVM lacks: AES keys kept in memory under their alias. */
    public static final class DeviceKeystore extends Provider {
        static final Map<String, Key> KEYS = new HashMap<>();

        public DeviceKeystore() {
            super("AndroidKeyStore", "1", "in-memory device keystore");
            put("KeyStore.AndroidKeyStore", Store.class.getName());
            put("KeyGenerator.AES", Generator.class.getName());
        }

        public static final class Generator extends KeyGeneratorSpi {
            String alias;

            @Override protected void engineInit(SecureRandom random) { }
            @Override protected void engineInit(AlgorithmParameterSpec spec, SecureRandom random) { alias = ((KeyGenParameterSpec) spec).getKeystoreAlias(); }
            @Override protected void engineInit(int size, SecureRandom random) { }
            @Override protected SecretKey engineGenerateKey() {
                byte[] bytes = new byte[32];
                new SecureRandom().nextBytes(bytes);
                SecretKey key = new SecretKeySpec(bytes, "AES");
                KEYS.put(alias, key);
                return key;
            }
        }

        public static final class Store extends KeyStoreSpi {
            @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
            @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
            @Override public void engineLoad(InputStream stream, char[] password) { }
            @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
            @Override public Certificate engineGetCertificate(String alias) { return null; }
            @Override public Date engineGetCreationDate(String alias) { return null; }
            @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { KEYS.put(alias, key); }
            @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
            @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
            @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
            @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
            @Override public int engineSize() { return KEYS.size(); }
            @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
            @Override public boolean engineIsCertificateEntry(String alias) { return false; }
            @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
            @Override public void engineStore(OutputStream stream, char[] password) { }
        }
    }
}
