/*
 * Drives the external action provider the way another app would and checks what reaches the
 * database. call turns a package name into its uid and sets that uid as the Binder caller. It then
 * sends the request through the provider's binder transport with a matching AttributionSource.
 * logRequest builds the extras for one log of amount 2 under a request id. Each test opens a
 * DatabaseHelper on the Robolectric application and inserts an item, then acts through the
 * provider or the worker and counts that item's events with eventsFor. The uid set by call stays
 * in effect until the next call sets it again, so every request names its caller afresh.
 */
package com.fennolin.app.external;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.AttributionSource;
import android.content.ContentProviderClient;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.work.Worker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBinder;
import org.robolectric.shadows.ShadowLooper;

import com.fennolin.app.FennoLinApp;
import com.fennolin.app.MainActivity;

import unnamed.DatabaseHelper;

/** External log requests reach the database only from trusted callers; queued ones are logged by the worker. */
@RunWith(RobolectricTestRunner.class)
public class ExternalActionProviderTest {
    /**
     * Used both to find the provider and as the authority of each call; if nothing is registered
     * under it, acquireContentProviderClient gives null and call fails with a
     * NullPointerException.
     */
    private static final String AUTHORITY = "com.fennolin.app.external";

    /** A call as another app makes it: through the provider's binder, naming the calling package. */
    private static Bundle call(String caller, String method, Bundle extras) throws Exception {
        FennoLinApp app = (FennoLinApp) RuntimeEnvironment.getApplication();
        // getPackageUid throws NameNotFoundException for a package the package manager does not
        // know, which is why the stranger is installed before it calls.
        int uid = app.getPackageManager().getPackageUid(caller, 0);
        ShadowBinder.setCallingUid(uid);
        try (ContentProviderClient client = app.getContentResolver().acquireContentProviderClient(AUTHORITY)) {
            // Going through the binder transport rather than the provider object lets the provider
            // see caller as the calling package.
            return client.getLocalContentProvider().getIContentProvider().call(
                    new AttributionSource.Builder(uid).setPackageName(caller).build(), AUTHORITY, method, null, extras);
        }
    }

    /**
     * Depth-first search, parent before children, for the first TextView whose whole text equals
     * text; gives null when none matches. A view that is not a ViewGroup ends the loop at once.
     */
    private static View byText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = byText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * An empty requestId is answered with INVALID, and a repeated requestId returns the earlier
     * event instead of logging again.
     */
    private static Bundle logRequest(long itemId, String requestId) {
        Bundle extras = new Bundle();
        extras.putLong("itemId", itemId);
        extras.putString("amount", "2");
        extras.putString("requestId", requestId);
        return extras;
    }

    @Test
    public void logRequestsAreServedOnlyToTrustedCallers() throws Exception {
        FennoLinApp app = (FennoLinApp) RuntimeEnvironment.getApplication();
        DatabaseHelper db = new DatabaseHelper(app, 0);
        long water = DatabaseHelper.insertItem(db.getWritableDatabase(), "Water", "glass", "1", "", 0, System.currentTimeMillis());
        // Built before any log so the test can check that a screen already open refreshes.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

        PackageInfo stranger = new PackageInfo();
        stranger.packageName = "org.example.stranger";
        stranger.signatures = new Signature[]{new Signature(new byte[]{1, 2, 3})};
        // Installing the stranger gives it a uid for call to look up; without it the call would
        // fail before reaching the provider.
        shadowOf(app.getPackageManager()).installPackage(stranger);
        try {
            call("org.example.stranger", "log", logRequest(water, "r-1"));
            fail("an untrusted caller was served");
        } catch (SecurityException expected) {
        }
        // The refused call leaves the item with no events.
        assertEquals(0, db.eventsFor(water).size());

        Bundle logged = call(app.getPackageName(), "log", logRequest(water, "r-1"));
        assertEquals("LOGGED", logged.getString("status"));
        assertEquals("Water", logged.getString("name"));
        // The open home screen shows the new log.
        ShadowLooper.idleMainLooper();
        // The card is the parent of the "Water" label; if the label is missing, byText gives null
        // and this line throws.
        View card = (View) byText(home.contentLayout, "Water").getParent();
        // The card shows "Last " followed by the formatted time of the event just logged.
        assertNotNull(byText(card, "Last " + MainActivity.formatTime(db.eventsFor(water).get(0).timestamp)));
        // The same request id again answers with the same event instead of logging twice.
        assertEquals(logged.getLong("eventId"), call(app.getPackageName(), "log", logRequest(water, "r-1")).getLong("eventId"));
        assertEquals(1, db.eventsFor(water).size());
        // An empty request id gives a status reply rather than an exception.
        assertEquals("INVALID", call(app.getPackageName(), "log", logRequest(water, "")).getString("status"));
        db.close();
    }

    @Test
    public void queuedRequestIsLoggedByTheWorker() throws Exception {
        FennoLinApp app = (FennoLinApp) RuntimeEnvironment.getApplication();
        DatabaseHelper db = new DatabaseHelper(app, 0);
        long water = DatabaseHelper.insertItem(db.getWritableDatabase(), "Water", "glass", "1", "", 0, System.currentTimeMillis());
        // Queues request r-2 for amount 3 without logging it; only the worker turns it into an
        // event.
        db.queueAction("r-2", water, "3", "", false, "", "", "", "SQLiteException");

        ExternalActionProvider.scheduleExternalActions(app);
        // The scheduled work runs off the test thread, so the test polls every 50 ms and gives up
        // after 100 tries, about 5 seconds.
        for (int i = 0; i < 100 && db.eventsFor(water).isEmpty(); i++) Thread.sleep(50);

        assertEquals(1, db.eventsFor(water).size());
        assertEquals("3", db.eventsFor(water).get(0).amount);
        // Long.MAX_VALUE counts every queued request as due, so 0 means the worker removed r-2
        // after logging it.
        assertEquals(0, db.getDueRequests(Long.MAX_VALUE).size());

        // A log that fails is kept for the retry run, which logs it.
        db.getWritableDatabase().execSQL("CREATE TRIGGER busy BEFORE INSERT ON events BEGIN SELECT RAISE(ABORT,'busy'); END");
        db.queueAction("r-3", water, "4", "", false, "", "", "", "SQLiteException");
        ExternalActionWorker worker = new ExternalActionWorker(app, null);
        // A failed log answers retry and keeps r-3 queued, which the second doWork below depends
        // on.
        assertEquals(Worker.Result.retry(), worker.doWork());
        db.getWritableDatabase().execSQL("DROP TRIGGER busy");
        assertEquals(Worker.Result.success(), worker.doWork());
        // Index 1 because the event from r-2 is first.
        assertEquals("4", db.eventsFor(water).get(1).amount);
        assertEquals(0, db.getDueRequests(Long.MAX_VALUE).size());
        db.close();
    }

    @Test
    public void theIntervalGuardHoldsALogUnlessOverridden() throws Exception {
        FennoLinApp app = (FennoLinApp) RuntimeEnvironment.getApplication();
        DatabaseHelper db = new DatabaseHelper(app, 0);
        // A timer item with an interval set, so a second log right after the first is held.
        long pill = DatabaseHelper.insertTimer(db.getWritableDatabase(), "Pill", "mg", "5", "", 240, System.currentTimeMillis());
        assertEquals("LOGGED", call(app.getPackageName(), "log", logRequest(pill, "p-1")).getString("status"));
        // A new request id, so this is not answered from the earlier request; the guard holds it
        // and no event is added.
        assertEquals("INTERVAL_GUARD", call(app.getPackageName(), "log", logRequest(pill, "p-2")).getString("status"));
        assertEquals(1, db.eventsFor(pill).size());
        Bundle anyway = logRequest(pill, "p-2");
        anyway.putBoolean("intervalOverride", true);
        // The held p-2 was not stored as served, so the same id with the override is logged.
        assertEquals("LOGGED", call(app.getPackageName(), "log", anyway).getString("status"));
        assertEquals(2, db.eventsFor(pill).size());
        db.close();
    }
}
