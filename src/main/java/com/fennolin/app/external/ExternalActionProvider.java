/*
 * Exposes a small command interface through ContentProvider.call, and every request first passes a
 * caller check. The check accepts this app's own package, or any package whose signing certificate
 * hashes to a SHA-256 hex digest found in trustedSignatures; any other caller gets a
 * SecurityException. Each command that touches data opens its own DatabaseHelper and closes it
 * before returning. The "log" command records an action under a request id, and when logging
 * answers QUEUED or throws, the receipt is kept and ExternalActionWorker is enqueued as unique
 * work to retry it later.
 */
package com.fennolin.app.external;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.work.BackoffPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.fennolin.app.FennoLinApp;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import unnamed.Assertions;
import unnamed.BpmSettings;
import unnamed.DatabaseHelper;
import unnamed.EventRecord;
import unnamed.FriendSessionStore;
import unnamed.HeartRateSample;
import unnamed.ActionResult;
import unnamed.ItemRecord;
import unnamed.TrustedCircleNotifier;

/**
 * External action adapter. Commands are only served to this app and to callers whose signing
 * certificate hash is trusted; log requests that cannot be completed now are queued for
 * ExternalActionWorker.
 */
public final class ExternalActionProvider extends ContentProvider {
    private static final String TAG = "FennoLinExternal";
    /**
     * Lowercase hex SHA-256 digests of signing certificates that admit a package other than this
     * app. call compares each computed hash to this set with exact string matching, so an entry
     * only has effect in that same format.
     */
    public static final HashSet<String> trustedSignatures = new HashSet<>(
            Arrays.asList(
                    "7ed03578928d3b8eaec35cf064154bee4d48f528b0021dd3dcd9f3fde73ba808"));

    @Override public boolean onCreate() { return true; }
    /**
     * Only call carries behaviour; these table-style entry points return null or zero, so nothing
     * can be read or written through them.
     */
    @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
    @Override public String getType(Uri uri) { return null; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }
    @Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }

    /**
     * Returns one Bundle per method name, and an unknown name gets status INVALID. Every branch
     * that opens a DatabaseHelper closes it in a finally block, so the early returns inside "log"
     * still release it.
     */
    @Override public Bundle call(String method, String arg, Bundle extras) {
        Context context = getContext(); String caller = getCallingPackage();
        // When no context or calling package is available, callerKnown is false, the signature
        // lookup is skipped and callerTrusted stays false, so the request is refused.
        boolean callerKnown = context != null && caller != null;
        boolean callerTrusted = callerKnown && context.getPackageName().equals(caller);
        if (callerKnown && !callerTrusted) {
            ArrayList<String> hashes = new ArrayList<>();
            PackageManager pm = context.getPackageManager();
            try {
                Signature[] signatures;
                // From API 28 the caller's certificates come from GET_SIGNING_CERTIFICATES. With
                // several signers each current signer is hashed; otherwise the certificate
                // rotation history is hashed, so any certificate in that history can match. Older
                // releases use GET_SIGNATURES.
                if (Build.VERSION.SDK_INT >= 28) {
                    PackageInfo inspected = pm.getPackageInfo(caller, PackageManager.GET_SIGNING_CERTIFICATES);
                    SigningInfo si = Assertions.toSigningInfo(inspected);
                    signatures = si == null ? null : si.hasMultipleSigners()
                            ? si.getApkContentsSigners() : si.getSigningCertificateHistory();
                } else {
                    signatures = pm.getPackageInfo(caller, PackageManager.GET_SIGNATURES).signatures;
                }
                if (signatures != null) {
                    // One digest instance is reused: digest() resets it after each certificate, so
                    // the hashes of different certificates do not mix.
                    MessageDigest digest = MessageDigest.getInstance("SHA-256");
                    for (Signature cert : signatures) {
                        StringBuilder hex = new StringBuilder();
                        // Each byte becomes two lowercase hex digits, e.g. 0x0A gives "0a" and
                        // byte -1 gives "ff", which matches the format of trustedSignatures.
                        for (byte value : digest.digest(cert.toByteArray()))
                            hex.append(String.format(Locale.US, "%02x", value));
                        hashes.add(hex.toString());
                    }
                }
            } catch (Exception e) { Log.w(TAG, "could not read signatures for " + caller, e); }
            // A failed lookup leaves hashes empty or partial, which leads to refusal; a single
            // matching hash among the caller's certificates is enough to accept it.
            for (String hash : hashes) if (trustedSignatures.contains(hash)) { callerTrusted = true; break; }
            if (!callerTrusted) Log.w(TAG, "refused: untrusted caller " + caller);
        }
        // Refused callers get this exception instead of a result.
        if (!callerTrusted) throw new SecurityException("Not permitted.");
        switch (method) {
            case "contract": {
                // contractVersion is always set. The version name and code are added only if the
                // package lookup succeeds, so a failed lookup still returns a usable Bundle.
                Bundle b = new Bundle(); b.putInt("contractVersion", 1);
                try {
                    PackageInfo info = context.getPackageManager()
                            .getPackageInfo(context.getPackageName(), 0);
                    b.putString("appVersionName", info.versionName);
                    // getLongVersionCode exists from API 28; earlier releases widen the int
                    // versionCode to long.
                    b.putLong("appVersionCode",
                            Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode);
                } catch (Exception ignored) {}
                return b;
            }
            case "log": {
                // A missing extras Bundle, an absent or non-positive itemId, or a blank requestId
                // each return INVALID before the database is opened.
                if (extras == null) return statusBundle("INVALID");
                long itemId = extras.getLong("itemId", 0);
                if (itemId <= 0) return statusBundle("INVALID");
                // Optional strings are turned into trimmed, non-null values, so logAction and
                // queueAction receive the same arguments. requestId is checked only after
                // trimming, so "  " counts as missing.
                String amount = trimOrEmpty(extras.getString("amount"));
                String unit = trimOrEmpty(extras.getString("unit"));
                boolean bypassGuard = extras.getBoolean("intervalOverride", false);
                String receiptId = trimOrEmpty(extras.getString("requestId"));
                String trustedIdentity = trimOrEmpty(extras.getString("source"));
                String actionSource = trimOrEmpty(extras.getString("controller"));
                String receiptGesture = trimOrEmpty(extras.getString("gesture"));
                if (receiptId.isEmpty()) return statusBundle("INVALID");
                DatabaseHelper db = new DatabaseHelper(getContext(), 0);
                try {
                    try {
                        // The status from logAction decides the reply: TARGET_MISSING returns only
                        // that status, and every other status, LOGGED and QUEUED included, returns
                        // eventBundle with the event fields.
                        ActionResult r = db.logAction(receiptId, itemId, amount, unit, bypassGuard,
                                trustedIdentity, actionSource, receiptGesture);
                        if ("TARGET_MISSING".equals(r.status)) return statusBundle("TARGET_MISSING");
                        // Follow-ups run only for LOGGED. Each one is wrapped on its own, so a
                        // failure is logged and does not change the reply or the event already
                        // recorded.
                        if ("LOGGED".equals(r.status)) {
                            FennoLinApp app = FennoLinApp.instance;
                            if (app != null) app.notifyListeners();
                            try {
                                new FriendSessionStore(getContext(), (byte) 20).onEventAdded(itemId);
                            } catch (RuntimeException e) {
                                Log.w(TAG, "log: reminder follow-up failed", e);
                            }
                            try {
                                TrustedCircleNotifier.scheduleSyncSoon(getContext());
                            } catch (RuntimeException e) {
                                Log.w(TAG, "log: sync follow-up failed", e);
                            }
                        }
                        Bundle result = eventBundle(r.status, r.eventId, r.item, r.amount, r.unit);
                        // Queued receipts are retried by ExternalActionWorker.
                        if ("QUEUED".equals(r.status)) scheduleExternalActions(getContext());
                        return result;
                    } catch (RuntimeException ex) {
                        // The request could not be completed now: keep a receipt for a later retry.
                        db.queueAction(receiptId, itemId, amount, unit, bypassGuard,
                                trustedIdentity, actionSource, receiptGesture,
                                ex.getClass().getSimpleName());
                        // Scheduling the worker is what gets the stored receipt retried. If
                        // queueAction itself throws, the exception leaves call, and finally still
                        // closes the database.
                        scheduleExternalActions(getContext());
                        return statusBundle("QUEUED");
                    }
                } finally { db.close(); }
            }
            case "latest_event": {
                // When extras, a positive itemId or a matching event is missing, an empty Bundle
                // with no hasEvent key is returned.
                Bundle b = new Bundle();
                if (extras != null) {
                    long itemId = extras.getLong("itemId", 0);
                    if (itemId > 0) {
                        DatabaseHelper db = new DatabaseHelper(getContext(), 0);
                        try {
                            long eventId = db.getLatestEventId(itemId);
                        EventRecord event = eventId > 0 ? db.getEvent(eventId) : null;
                        // The event is reported only when it belongs to the requested item.
                        if (event != null && event.itemId == itemId) {
                        b.putBoolean("hasEvent", true);
                        b.putLong("eventId", event.id);
                        b.putLong("eventTime", event.timestamp);
                        b.putString("amount", event.amount);
                        b.putString("unit", event.unit);
                        ItemRecord item = db.findItem(itemId);
                        if (item != null) {
                            b.putString("name", item.name);
                            b.putInt("intervalMinutes", item.intervalMinutes);
                        }
                        // lastHeartRate comes from the event's score and is added only when that
                        // score is non-null.
                        if (event.score != null) b.putInt("lastHeartRate", event.score);
                        // Midnight uses the device's default time zone; e.g. a request at 14:37
                        // local time counts events whose time is at or after 00:00:00.000 of that
                        // day.
                        java.util.Calendar today = java.util.Calendar.getInstance();
                        today.set(java.util.Calendar.HOUR_OF_DAY, 0);
                        today.set(java.util.Calendar.MINUTE, 0);
                        today.set(java.util.Calendar.SECOND, 0);
                        today.set(java.util.Calendar.MILLISECOND, 0);
                        long midnight = today.getTimeInMillis();
                        int countToday = 0;
                        SQLiteDatabase readable = db.getReadableDatabase();
                        // Hidden rows are excluded, and both bound values are passed as strings
                        // because rawQuery takes string arguments.
                        Cursor c = readable.rawQuery(
                                "SELECT COUNT(*) FROM events WHERE item=? AND hidden=0 AND time>=?",
                                new String[]{String.valueOf(itemId), String.valueOf(midnight)});
                        // The cursor is closed even if reading the count fails.
                        try { if (c.moveToFirst()) countToday = c.getInt(0); } finally { c.close(); }
                        b.putInt("countToday", countToday);
                        }
                        } finally { db.close(); }
                    }
                }
                return b;
            }
            case "live_hr": {
                Bundle result = new Bundle();
                Context liveContext = getContext();
                if (liveContext != null) {
                    DatabaseHelper database = new DatabaseHelper(liveContext, 0);
                    try {
                        HeartRateSample sample = database.getLatestHeartRate();
                        // With no sample the Bundle stays empty, so callers see no bpm key.
                        if (sample != null) {
                            long observedAt = sample.timestamp;
                            long now = System.currentTimeMillis();
                            long freshnessMillis = BpmSettings.load(liveContext).freshness;
                            // bpm is rounded to the nearest integer, so 71.5 becomes 72.
                            result.putInt("bpm", (int) Math.round(sample.bpm));
                            result.putLong("observedAt", observedAt);
                            // A timestamp in the future is not fresh. With a freshness of 60000
                            // ms, a sample 45 s old is fresh and one 75 s old is not.
                            result.putBoolean("fresh", observedAt <= now
                                    && now - observedAt <= freshnessMillis);
                        }
                    } finally { database.close(); }
                }
                return result;
            }
            case "items": {
                ArrayList<Bundle> itemList = new ArrayList<>();
                DatabaseHelper database = new DatabaseHelper(getContext(), 0);
                android.database.Cursor cursor = null;
                try {
                    // Columns are read by position (0 id, 1 name, 3 unit, 4 default amount, with 2
                    // skipped), so the reply depends on the column order of queryTimers.
                    cursor = database.queryTimers();
                    while (cursor.moveToNext()) {
                        Bundle item = new Bundle();
                        item.putLong("itemId", cursor.getLong(0));
                        item.putString("name", cursor.getString(1));
                        item.putString("unit", cursor.getString(3));
                        item.putString("defaultAmount", cursor.getString(4));
                        itemList.add(item);
                    }
                } catch (RuntimeException e) {
                    // A read failure keeps the items collected so far instead of failing the call.
                    Log.w(TAG, "items: unreadable", e);
                } finally {
                    if (cursor != null) cursor.close();
                    database.close();
                }
                Bundle result = new Bundle();
                // The "items" key is always present, as an empty list when nothing was read.
                result.putParcelableArrayList("items", itemList);
                return result;
            }
            default: return statusBundle("INVALID");
        }
    }

    /**
     * Builds a reply that carries only the status key.
     */
    public static Bundle statusBundle(String status) {
        Bundle b = new Bundle(); b.putString("status", status); return b;
    }

    public static Bundle eventBundle(String status, long eventId, ItemRecord item,
            String amount, String unit) {
        Bundle b = new Bundle(); b.putString("status", status); b.putLong("eventId", eventId);
        // name is left out when item is null, while amount and unit are written even when they are
        // null.
        if (item != null) b.putString("name", item.name);
        b.putString("amount", amount); b.putString("unit", unit); return b;
    }

    /**
     * Unique work under one name with KEEP means a call made while a run is pending or running
     * adds no second run; retries back off exponentially from 30 seconds.
     */
    public static void scheduleExternalActions(Context context) {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(ExternalActionWorker.class)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS)
                .build();
        WorkManager.getInstance(context).enqueueUniqueWork(
                "fennolin-external-actions", ExistingWorkPolicy.KEEP, request);
    }

    public static String trimOrEmpty(String value) { return value == null ? "" : value.trim(); }
}
