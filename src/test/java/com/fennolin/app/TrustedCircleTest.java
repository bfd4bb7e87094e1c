/*
 * Runs the trusted-circle sync end to end in one JVM by swapping SQLite files between an owner
 * phone and a guest phone, both pointed at a RelayServer started for each test. Before each test,
 * an in-memory provider named AndroidKeyStore is registered, the relay's base URL is written into
 * the relay preferences and notification permission is granted; afterwards the provider is removed
 * and the relay stopped. sync fires the same broadcast as the sync alarm, and settle waits for the
 * looper and the sync threads, so assertions see finished passes. become must only follow settle,
 * since it renames database files under the app. The other tests seed sessions through
 * FriendSessionStore or raw SQL to check cursor, role and retry rules, and the notifications and
 * next alarm a pass leaves behind.
 */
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
import android.net.Uri;
import android.os.SystemClock;
import android.security.keystore.KeyGenParameterSpec;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.AlertDialogController;
import unnamed.DatabaseHelper;
import unnamed.FriendSessionStore;
import unnamed.FriendSync;
import unnamed.RelayClient;
import unnamed.RelayServer;
import unnamed.TrustedCircleNotifier;

/** Two phones sharing a log through the relay, the rules the sync rests on, and the sync alarm posting and cancelling its notifications. */
@RunWith(RobolectricTestRunner.class)
public class TrustedCircleTest {
    /**
     * The application shared by every activity the tests build; both phones use its single
     * database path, which become swaps.
     */
    final FennoLinApp app = (FennoLinApp) RuntimeEnvironment.getApplication();

    RelayServer relay;
    /**
     * The phone whose database is live. become uses it as the suffix when parking the current
     * files, and it starts as owner.
     */
    String side = "owner";

    @Before
    public void installKeystoreAndRelay() throws IOException {
        // The app asks for a provider named AndroidKeyStore, which the JVM lacks, so
        // DeviceKeystore is registered under that name for the test.
        Security.addProvider(new DeviceKeystore());
        relay = new RelayServer(0);
        // commit writes synchronously, so the first sync pass already reads this relay's URL.
        app.getSharedPreferences("relay", 0).edit().putString("base_url", relay.baseUrl()).commit();
        // The notification assertions below depend on this permission being granted to the
        // application.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
    }

    @After
    public void removeKeystoreAndRelay() {
        // Removing the provider by name keeps it out of the next test's provider list. KEYS is
        // static, so the stored keys themselves stay in the JVM.
        Security.removeProvider("AndroidKeyStore");
        relay.stop();
    }

    @Test
    public void twoPhonesShareALogThroughTheRelay() throws Exception {
        DatabaseHelper db = new DatabaseHelper(app, 0);
        // The Water item is written before the owner activity starts, so the invite picker lists
        // it.
        DatabaseHelper.insertItem(db.getWritableDatabase(), "Water", "", "", "", 0, System.currentTimeMillis());
        db.close();
        ActivityController<MainActivity> owner = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = owner.get();
        openConnectedLogs(home);
        TrackerLogTest.byText(home.contentLayout, "Invite a companion").performClick();
        AlertDialogController picker = TrackerLogTest.latestDialog();
        // Row 0 of the picker is Water, the only item, and the next dialog asks for the
        // companion's name.
        picker.listView.performItemClick(picker.listView.getChildAt(0), 0, 0);
        AlertDialogController invite = TrackerLogTest.latestDialog();
        ((EditText) invite.view).setText("Sam");
        invite.positiveButton.performClick();
        ShadowLooper.idleMainLooper();
        // A session row's label joins companion, item and status; the session stays CREATING until
        // a sync pass reaches the relay.
        TrackerLogTest.byText(home.contentLayout, "Sam \u00b7 Water \u00b7 CREATING").performClick();
        TrackerLogTest.byText(home.contentLayout, "Share invite").performClick();
        // Share invite launches a chooser, so the actual send intent is its EXTRA_INTENT, and that
        // intent's text is the invite link the guest opens.
        Intent shared = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        String link = shared.getStringExtra(Intent.EXTRA_TEXT);
        // After one pass the owner's session must be PENDING, waiting for the guest.
        sync();
        assertEquals(1, count(home.database, "SELECT 1 FROM friend_sessions WHERE status=?", "PENDING"));
        // The owner activity is torn down before the swap, so no open screen keeps working on
        // files that become renames.
        owner.pause().stop().destroy();

        become("guest");
        Intent opened = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // The link must resolve to MainActivity through the manifest before it is opened.
        assertEquals(MainActivity.class.getName(), app.getPackageManager().resolveActivity(opened, 0).activityInfo.name);
        // Cutting the link at its '#' drops the fragment, and the activity must reject what is
        // left as invalid. The link must contain '#': otherwise indexOf returns -1 and substring
        // throws.
        ActivityController<MainActivity> guest = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link.substring(0, link.indexOf('#'))))).setup();
        AlertDialogController invalid = TrackerLogTest.latestDialog();
        assertEquals("This invitation is not valid or has expired", invalid.message.toString());
        invalid.positiveButton.performClick();
        ShadowLooper.idleMainLooper();
        // Dismissing the invalid-invitation dialog leaves the guest on screen state 9.
        assertEquals(9, guest.get().screenState);
        // The full link then arrives as a new intent on the same activity, and the positive button
        // of its dialog accepts the invite.
        guest.newIntent(opened);
        TrackerLogTest.latestDialog().positiveButton.performClick();
        sync();
        guest.pause().stop().destroy();

        become("owner");
        owner = Robolectric.buildActivity(MainActivity.class).setup();
        home = owner.get();
        sync();
        View title = TrackerLogTest.byText(home.contentLayout, "Water");
        // The grandparent of the Water label is its card, which is searched for LOG so that this
        // card's button is the one clicked.
        TrackerLogTest.byText((View) title.getParent().getParent(), "LOG").performClick();
        long logged;
        // Column 2 of the first timer row is kept as the logged time. The guest later expects it,
        // formatted, at the end of its You line.
        try (Cursor timers = home.database.queryTimers()) {
            timers.moveToFirst();
            logged = timers.getLong(2);
        }
        openConnectedLogs(home);
        TrackerLogTest.byText(home.contentLayout, "Sam \u00b7 Water \u00b7 ACCEPTED").performClick();
        // You good? sends a ping that the next pass carries to the guest.
        TrackerLogTest.byText(home.contentLayout, "You good?").performClick();
        sync();
        owner.pause().stop().destroy();

        become("guest");
        guest = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity friend = guest.get();
        sync();
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        // Only the two channels used by connected logs are kept, and titles are sorted so that
        // posting order does not matter.
        List<String> titles = Arrays.stream(nm.getActiveNotifications()).filter(n -> n.getNotification().getChannelId().matches("connected_logs_updates|trusted_circle"))
                .map(n -> n.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE).toString()).sorted().collect(Collectors.toList());
        assertEquals(Arrays.asList("Connected Logs update", "\u201cYou good?\u201d from You"), titles);
        Notification pinged = Arrays.stream(nm.getActiveNotifications()).filter(n -> "trusted_circle".equals(n.getNotification().getChannelId())).findFirst().get().getNotification();
        // Broadcasting the first action's saved intent answers the ping as a tap would; settle
        // waits for the receiver's work.
        app.sendBroadcast(shadowOf(pinged.actions[0].actionIntent).getSavedIntent());
        settle();
        openConnectedLogs(friend);
        TrackerLogTest.byText(friend.contentLayout, "You \u00b7 Water \u00b7 ACCEPTED").performClick();
        // On the guest, the owner's entry is labelled You and ends with the owner's logged time as
        // formatted by MainActivity.formatTime.
        assertTrue(startingWith(friend.contentLayout, "You").endsWith(" \u00b7 " + MainActivity.formatTime(logged)));
        assertNotNull(TrackerLogTest.byText(friend.contentLayout, "They asked \u201cYou good?\u201d \u00b7 I\u2019m good \ud83d\udc4d"));
        TrackerLogTest.byText(friend.contentLayout, "Safety check-in").performClick();
        TrackerLogTest.latestDialog().positiveButton.performClick();
        AlertDialogController durations = TrackerLogTest.latestDialog();
        // Choosing the first duration starts the guest's safety check-in, which the following pass
        // sends to the owner.
        durations.listView.performItemClick(durations.listView.getChildAt(0), 0, 0);
        sync();
        guest.pause().stop().destroy();

        become("owner");
        owner = Robolectric.buildActivity(MainActivity.class).setup();
        home = owner.get();
        sync();
        openConnectedLogs(home);
        TrackerLogTest.byText(home.contentLayout, "Sam \u00b7 Water \u00b7 ACCEPTED").performClick();
        assertNotNull(TrackerLogTest.byText(home.contentLayout, "You asked \u201cYou good?\u201d \u00b7 I\u2019m good \ud83d\udc4d"));
        assertTrue(startingWith(home.contentLayout, "Their safety check-in \u00b7 ACTIVE \u00b7 I\u2019m OK ") != null);
        TrackerLogTest.byText(home.contentLayout, "Permissions").performClick();
        AlertDialogController permissions = TrackerLogTest.latestDialog();
        // Rows 1 and 4 of the permissions list are toggled. The query below expects amounts and
        // safety off, with shared logs and check-ins on.
        permissions.listView.performItemClick(permissions.listView.getChildAt(1), 1, 1);
        permissions.listView.performItemClick(permissions.listView.getChildAt(4), 4, 4);
        permissions.positiveButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, count(home.database, "SELECT 1 FROM trusted_permissions WHERE shared_logs=1 AND include_amounts=0 AND checkins=1 AND safety=0", null));
        TrackerLogTest.byText(home.contentLayout, "Sam \u00b7 Water \u00b7 ACCEPTED").performClick();
        // With safety check-ins off, a picked duration starts no session and says none started.
        int toasts = ShadowToast.shownToastCount();
        TrackerLogTest.byText(home.contentLayout, "Safety check-in").performClick();
        TrackerLogTest.latestDialog().positiveButton.performClick();
        AlertDialogController refused = TrackerLogTest.latestDialog();
        refused.listView.performItemClick(refused.listView.getChildAt(0), 0, 0);
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals(0, count(home.database, "SELECT 1 FROM safety_sessions WHERE direction=?", "OUT"));
        TrackerLogTest.byText(home.contentLayout, "Stop sharing").performClick();
        TrackerLogTest.latestDialog().positiveButton.performClick();
        ShadowLooper.idleMainLooper();
        openConnectedLogs(home);
        // After Stop sharing, the session reads REVOKING until a pass reaches the relay, and its
        // detail no longer offers Stop sharing.
        TrackerLogTest.byText(home.contentLayout, "Sam \u00b7 Water \u00b7 REVOKING").performClick();
        assertNull(TrackerLogTest.byText(home.contentLayout, "Stop sharing"));
        sync();
        owner.pause().stop().destroy();

        become("guest");
        sync();
        db = new DatabaseHelper(app, 0);
        // Once the guest syncs, its own GUEST row must be REVOKED. The database is opened directly
        // because no activity is running.
        assertEquals(1, count(db, "SELECT 1 FROM friend_sessions WHERE status='REVOKED' AND role=?", "GUEST"));
        db.close();
    }

    /** Settings, Data & privacy, Connected logs. */
    static void openConnectedLogs(MainActivity home) {
        // Settings is searched from the window's decor view, while the following rows are searched
        // in contentLayout.
        TrackerLogTest.byText(home.getWindow().getDecorView(), "Settings").performClick();
        TrackerLogTest.byText(home.contentLayout, "Data & privacy").performClick();
        TrackerLogTest.byText(home.contentLayout, "Connected logs").performClick();
    }

    /** The text of the first view under root whose text starts with prefix, or null. */
    static String startingWith(View root, String prefix) {
        List<View> views = new java.util.ArrayList<>();
        TrackerLogTest.collect(root, TextView.class, views);
        return views.stream().map(v -> ((TextView) v).getText().toString()).filter(t -> t.startsWith(prefix)).findFirst().orElse(null);
    }

    /** The sync alarm's broadcast, as Android delivers it; waits for its pass. */
    void sync() throws InterruptedException {
        // setPackage addresses the broadcast to this app only, so the app's receiver gets it as it
        // would from the alarm.
        app.sendBroadcast(new Intent("com.fennolin.app.TRUSTED_SYNC").setPackage(app.getPackageName()));
        settle();
    }

    /** Waits for the broadcasts, the sync passes and the work they hand to the main thread. */
    static void settle() throws InterruptedException {
        ShadowLooper.idleMainLooper();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Sync work runs on threads whose names start with friend-sync or trusted-. Each live
            // one is joined for up to 20 seconds, and a thread still running after that is left as
            // it is.
            if (thread.getName().startsWith("friend-sync") || thread.getName().startsWith("trusted-")) {
                thread.join(20_000L);
            }
        }
        // A second idle runs what those threads posted back to the main thread.
        ShadowLooper.idleMainLooper();
    }

    /** The other phone: its own copy of the app's database takes the place of this one's. */
    void become(String next) throws InterruptedException {
        // Settling first keeps a background pass from writing to a file while it is renamed.
        settle();
        // The journal, WAL and shared-memory files move with the main file, so SQLite never pairs
        // one phone's side files with the other's database.
        for (String suffix : new String[]{"", "-journal", "-wal", "-shm"}) {
            File live = new File(app.getDatabasePath("fennolin.db").getPath() + suffix);
            // The live files are parked under the current side's suffix, then the next side's
            // parked files take their place. On a phone's first turn, for example become("guest"),
            // fennolin.db becomes fennolin.db.owner, and with no fennolin.db.guest yet, renameTo
            // just returns false and no file is left at the live path.
            live.renameTo(new File(live.getPath() + "." + side));
            new File(live.getPath() + "." + next).renameTo(live);
        }
        side = next;
    }

    @Test
    public void theSharedTimelineLogsToItsLogSyncsOnRequestAndIsRedrawnOnResume() throws Exception {
        DatabaseHelper db = new DatabaseHelper(app, 0);
        long water = DatabaseHelper.insertItem(db.getWritableDatabase(), "Water", "", "", "", 0, System.currentTimeMillis());
        // The same fixed key is used by FriendSync.seal below, so messages the test seals can be
        // opened by the app.
        String key = "q83vEjRWeJASNFZ4kBI0VniQEjRWeJASNFZ4kBI0Vng";
        long expires = System.currentTimeMillis() + 3_600_000L;
        // The session is inserted already ACCEPTED as OWNER, with mailbox box and token own, so
        // the invite flow is skipped.
        db.getWritableDatabase().insert("friend_sessions", null, new FriendSessionStore(db).buildSessionValues("s1", "OWNER", "ACCEPTED", "box", "own", "own", key, "me", "You", "Sam", water, "Water", "", "", 1L, expires));
        db.close();
        RelayClient client = new RelayClient(relay.baseUrl(), (byte) 1);
        // The mailbox is created on the relay with both tokens, so the guest token can post into
        // it below.
        client.sendRequest("POST", "/v1/mailboxes/box", "own", "{\"ownerToken\":\"own\",\"guestToken\":\"guest\",\"expiresAt\":" + expires + "}");
        ActivityController<MainActivity> owner = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = owner.get();
        settle();
        openConnectedLogs(home);
        TrackerLogTest.byText(home.contentLayout, "Sam \u00b7 Water \u00b7 ACCEPTED").performClick();
        TrackerLogTest.byText(home.contentLayout, "LOG NOW").performClick();
        // LOG NOW writes a local event for Water and links it through friend_entries.
        assertEquals(1, count(home.database, "SELECT 1 FROM friend_entries e JOIN events v ON v.id=e.local_event_id WHERE v.item=?", String.valueOf(water)));
        assertNotNull(startingWith(home.contentLayout, "You \u00b7 "));

        String entry = "{\"type\":\"ENTRY\",\"eventId\":\"6f1c1a54-3b7e-4c55-9f4e-2a9c6a1d0b12\",\"participantId\":\"sam\",\"participantLabel\":\"Sam\",\"amount\":\"2\",\"occurred\":1000,\"updated\":1000}";
        // An ENTRY sealed with the shared key is posted under the guest token, as the other phone
        // would send it.
        client.sendRequest("POST", "/v1/mailboxes/box/messages", "guest", "{\"id\":\"m1\",\"body\":\"" + FriendSync.seal(key, entry) + "\"}");
        TrackerLogTest.byText(home.contentLayout, "Sync now").performClick();
        settle();
        assertNotNull(startingWith(home.contentLayout, "Sam 2 \u00b7 "));
        // After Sync now, the owner's own entry has been sent, so no ENTRY is left in the outbox.
        assertEquals(0, count(home.database, "SELECT 1 FROM friend_outbox WHERE kind=?", "ENTRY"));

        // Pausing and resuming must redraw the timeline with Sam's entry still shown.
        owner.pause().resume();
        settle();
        assertNotNull(startingWith(home.contentLayout, "Sam 2 \u00b7 "));
    }

    @Test
    public void theSyncAppliesOnlyWhatTheRolesAllowMovesTheCursorAndRetriesWhatTheRelayRefused() throws Exception {
        DatabaseHelper db = new DatabaseHelper(app, 0);
        FriendSessionStore store = new FriendSessionStore(db);
        String key = "q83vEjRWeJASNFZ4kBI0VniQEjRWeJASNFZ4kBI0Vng";
        long expires = System.currentTimeMillis() + 3_600_000L;
        // s1 is a PENDING owner session. Its mailbox gets an ACCEPT posted with the owner's own
        // token, which the pass reads but must not apply.
        db.getWritableDatabase().insert("friend_sessions", null, store.buildSessionValues("s1", "OWNER", "PENDING", "box", "own", "own", key, "me", "You", "Sam", 0L, "Water", "", "", 1L, expires));
        RelayClient client = new RelayClient(relay.baseUrl(), (byte) 1);
        client.sendRequest("POST", "/v1/mailboxes/box", "own", "{\"ownerToken\":\"own\",\"guestToken\":\"guest\",\"expiresAt\":" + expires + "}");
        String accept = FriendSync.seal(key, "{\"type\":\"ACCEPT\"}");
        client.sendRequest("POST", "/v1/mailboxes/box/messages", "own", "{\"id\":\"m1\",\"body\":\"" + accept + "\"}");

        // s2 is a guest session on mailbox gone, which was never created on the relay, so its
        // queued PING is refused.
        db.getWritableDatabase().insert("friend_sessions", null, store.buildSessionValues("s2", "GUEST", "ACCEPTED", "gone", "tok", "", key, "me", "You", "Ann", 0L, "Tea", "", "", 1L, expires));
        FriendSessionStore.enqueueOutbox(db.getWritableDatabase(), "s2", "PING", "p1", "{}");

        new FriendSync(app).run();
        // The first pass reads message m1 and moves s1's cursor to 1, while s1 stays PENDING.
        assertEquals(1, count(db, "SELECT 1 FROM friend_sessions WHERE status='PENDING' AND last_cursor=1 AND session_id=?", "s1"));
        // The refused ping stays queued with one attempt and a future next_attempt, and its
        // session is marked ERROR.
        assertEquals(1, count(db, "SELECT 1 FROM friend_outbox o JOIN friend_sessions s USING(session_id) WHERE attempts=1 AND next_attempt>0 AND sync_state='ERROR' AND o.session_id=?", "s2"));
        // This ACCEPT comes through the guest token, so the second pass applies it and moves the
        // cursor to 2.
        client.sendRequest("POST", "/v1/mailboxes/box/messages", "guest", "{\"id\":\"m2\",\"body\":\"" + accept + "\"}");
        new FriendSync(app).run();
        assertEquals(1, count(db, "SELECT 1 FROM friend_sessions WHERE status='ACCEPTED' AND last_cursor=2 AND session_id=?", "s1"));
        db.close();
    }

    @Test
    public void syncAlarmPostsDuePingsAndCheckInsCancelsStaleOnesAndAnswersAPing() throws Exception {
        long now = System.currentTimeMillis();
        String ping = "6f1c1a54-3b7e-4c55-9f4e-2a9c6a1d0b11";
        String safety = "0d9e6f0a-1f2b-4c3d-8e5f-6a7b8c9d0e1f";
        DatabaseHelper db = new DatabaseHelper(app, 0);
        SQLiteDatabase w = db.getWritableDatabase();
        // Raw SQL sets status, participants and expiry directly, with empty token and key.
        String session = "INSERT INTO friend_sessions(session_id,role,status,mailbox_id,access_token,aes_key,local_participant_id,local_label,peer_label,item_name,created,expires) VALUES(?,'GUEST',?,?,'','','me','You',?,'Water',?,?)";
        w.execSQL(session, new Object[]{"s1", "ACCEPTED", "m1", "Sam", now, now + 3_600_000L});
        // s2 is DECLINED, so its incoming ping must not be posted.
        w.execSQL(session, new Object[]{"s2", "DECLINED", "m2", "Ann", now, now + 3_600_000L});
        String pings = "INSERT INTO trusted_pings(ping_id,session_id,direction,state,created,expires) VALUES(?,?,?,'RECEIVED',?,?)";
        w.execSQL(pings, new Object[]{ping, "s1", "IN", now, now + 600_000L});
        // p-out is outgoing, so it is not posted either.
        w.execSQL(pings, new Object[]{"p-out", "s1", "OUT", now, now + 600_000L});
        w.execSQL(pings, new Object[]{"p-declined", "s2", "IN", now, now + 600_000L});
        String safeties = "INSERT INTO safety_sessions(safety_id,session_id,direction,state,started,ends,interval_ms,last_checkin) VALUES(?,'s1',?,'ACTIVE',?,?,3600000,?)";
        // The OUT session last checked in an hour ago with a one-hour interval, so its check-in is
        // due; not-due checked in one minute ago, so it is not.
        w.execSQL(safeties, new Object[]{safety, "OUT", now - 7_200_000L, now + 7_200_000L, now - 3_600_000L});
        w.execSQL(safeties, new Object[]{"not-due", "IN", now - 7_200_000L, now + 7_200_000L, now - 60_000L});
        db.close();
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        Notification plain = new Notification.Builder(app, "trusted_circle").setSmallIcon(R.drawable.ic_notification_timer).build();
        // answered-ping has no pending row, so the pass must cancel its notification, while id 42
        // must be left in place.
        nm.notify(TrustedCircleNotifier.notificationId("answered-ping"), plain);
        nm.notify(42, plain);

        app.sendBroadcast(new Intent("com.fennolin.app.TRUSTED_SYNC").setPackage(app.getPackageName()));
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        // The next alarm is only scheduled once the pass ends on its own thread, so its presence
        // marks the pass as done.
        await(() -> alarms.peekNextScheduledAlarm() != null);

        // Three notifications remain: id 42, the ping from Sam and the due check-in.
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
        // The next pass is set ten minutes ahead, 600000 ms, on the elapsed-realtime clock.
        assertEquals(SystemClock.elapsedRealtime() + 600_000L, next.getTriggerAtMs());

        // The ping's first action must record the response, queue a PING_RESPONSE and remove the
        // notification.
        app.sendBroadcast(shadowOf(pinged.actions[0].actionIntent).getSavedIntent());
        await(() -> shadowOf(nm).getNotification(TrustedCircleNotifier.notificationId(ping)) == null);
        db = new DatabaseHelper(app, 0);
        assertEquals(1, count(db, "SELECT 1 FROM trusted_pings WHERE ping_id=? AND state='RESPONDED' AND response='I\u2019m good \ud83d\udc4d'", ping));
        assertEquals(1, count(db, "SELECT 1 FROM friend_outbox WHERE entity_id=? AND kind='PING_RESPONSE'", ping));
        db.close();
    }

    static int count(DatabaseHelper db, String sql, String arg) {
        // A null arg runs the query without bindings. Each query selects 1 per matching row, so
        // the row count is the number of matches.
        try (Cursor c = db.getReadableDatabase().rawQuery(sql, arg == null ? null : new String[]{arg})) {
            return c.getCount();
        }
    }

    /** The broadcast is delivered on the main looper; its work runs on its own thread. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 500 times with 10 ms sleeps, about five seconds, idling the looper each
        // round; the final assert fails the test if done is still false.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The device keystore, which the JVM lacks: AES keys kept in memory under their alias. */
    public static final class DeviceKeystore extends Provider {
        /**
         * Static, so keys outlive any one provider instance and carry across tests in the same
         * JVM.
         */
        static final Map<String, Key> KEYS = new HashMap<>();

        public DeviceKeystore() {
            super("AndroidKeyStore", "1", "in-memory device keystore");
            // Only the KeyStore and AES KeyGenerator services are registered; any other algorithm
            // is not found in this provider.
            put("KeyStore.AndroidKeyStore", Store.class.getName());
            put("KeyGenerator.AES", Generator.class.getName());
        }

        public static final class Generator extends KeyGeneratorSpi {
            String alias;

            @Override protected void engineInit(SecureRandom random) { }
            /**
             * The alias comes from the KeyGenParameterSpec. After the other inits the alias stays
             * null, and the generated key is stored under null.
             */
            @Override protected void engineInit(AlgorithmParameterSpec spec, SecureRandom random) { alias = ((KeyGenParameterSpec) spec).getKeystoreAlias(); }
            @Override protected void engineInit(int size, SecureRandom random) { }
            @Override protected SecretKey engineGenerateKey() {
                // Each generated key is 32 random bytes, a 256-bit AES key, stored under the alias
                // before it is returned.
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
            /**
             * No certificates or dates are kept, so these lookups return null.
             */
            @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
            @Override public Certificate engineGetCertificate(String alias) { return null; }
            @Override public Date engineGetCreationDate(String alias) { return null; }
            @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { KEYS.put(alias, key); }
            /**
             * Only Key objects can be stored; raw key bytes and certificate entries throw
             * UnsupportedOperationException.
             */
            @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
            @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
            @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
            @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
            @Override public int engineSize() { return KEYS.size(); }
            @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
            @Override public boolean engineIsCertificateEntry(String alias) { return false; }
            @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
            /**
             * Load and store do nothing, so keys last only as long as KEYS holds them.
             */
            @Override public void engineStore(OutputStream stream, char[] password) { }
        }
    }
}
