/*
 * Restores a backup from Google Drive in two steps and also hosts several unrelated helpers, all
 * sharing the same five untyped Object fields. downloadAndPrepareRestore fetches the archive into
 * a cache staging directory, checks free space, validates manifest.json and integrity.json,
 * compares listed entries against their checksums, extracts the archive, and leaves the staging
 * File, the parsed manifest and a FennoLinUtils in the fields. commitRestore must follow it: it
 * snapshots current data, imports the staged data and media, runs runPostRestoreReconciliation and
 * deletes the staging directory. handleTap debounces tag taps, checks confirmation and cooldown,
 * then dispatches to logFromTag, undoFennoLin or handleFastAction, which record or remove events
 * through short-lived DatabaseHelper instances. The builders and get() cast the same fields to
 * other types, so each caller must fill them to match the method it calls.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.Log;
import android.util.Range;
import android.util.Size;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.fennolin.app.FennoLinApp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONObject;

/**
 * Holds several unrelated roles in five untyped slots, so which slot holds what depends on the
 * method that is called. For example, prefs is a SecureSettingsStore in the restore methods but an
 * AppHolder in logFromTag, and archiveReader is an AppHolder in handleFastAction.
 */
public final class RestoreManager implements InstanceProvider {

    private static final String TAG = "FennoLin.RestoreManager";

    // Untyped slots: each role of this class stores different objects in them.
    public Object context;
    /**
     * Holds the staging directory File during a restore, but the subtitle String from the
     * five-argument constructor, an Integer in buildOutputConfig and a SettingsPrefs in handleTap.
     */
    public Object stagingDir;
    /**
     * Set to the validated BackupManifest only after every check in downloadAndPrepareRestore
     * passes; undoFennoLin reads a TypedWrapper here and the builders read an Integer or Boolean.
     */
    public Object pendingManifest;
    /**
     * A SecureSettingsStore for the Drive restore methods, an AppHolder in logFromTag, a List in
     * buildOutputConfig, a Range in buildStreamSpec and an InstanceProvider in get().
     */
    public Object prefs;
    /**
     * Set to a FennoLinUtils during verification and later handed to restoreMedia;
     * handleFastAction reads an AppHolder here and the builders a DynamicRangeSpec.
     */
    public Object archiveReader;

    /**
     * A null title or subtitle becomes an empty string; the map and lists are copied and wrapped
     * read-only, so later changes to the caller's collections are not seen here, and a null
     * collection makes the copy constructor throw.
     */
    public RestoreManager(String title, String subtitle, LinkedHashMap attributes, List items, List extras) {
        context = title == null ? "" : title;
        stagingDir = subtitle == null ? "" : subtitle;
        pendingManifest = Collections.unmodifiableMap(new LinkedHashMap<>(attributes));
        prefs = Collections.unmodifiableList(new ArrayList<>(items));
        archiveReader = Collections.unmodifiableList(new ArrayList<>(extras));
    }

    /**
     * Leaves every field null; whichever role uses the instance must fill the fields it casts
     * before calling its method.
     */
    public RestoreManager() {}

    /**
     * Recursively delete a directory.
     */
    public static void deleteRecursively(File dir) {
        // A null or absent path is a no-op; listFiles returns null for a non-directory or on an
        // I/O error, and then only dir itself is deleted.
        if (dir == null || !dir.exists()) return;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File c : children) {
                if (c.isDirectory()) {
                    deleteRecursively(c);
                } else {
                    c.delete();
                }
            }
        }
        dir.delete();
    }

    /**
     * Appends the name of each null field to one space-separated string and builds the config only
     * when it stays empty. Example: with only prefs and archiveReader null the text is "Missing
     * required properties: sharedSurfaces dynamicRange", which goes to Logger3.error, and if that
     * returns the result is null.
     */
    public SurfaceOutputConfig buildOutputConfig() {
        String missing;
        if (context == null) {
            missing = " surface";
        } else {
            missing = "";
        }
        if (prefs == null) {
            missing = missing.concat(" sharedSurfaces");
        }
        if (stagingDir == null) {
            missing = missing.concat(" mirrorMode");
        }
        if (pendingManifest == null) {
            missing = missing.concat(" surfaceGroupId");
        }
        if (archiveReader == null) {
            missing = missing.concat(" dynamicRange");
        }
        if (missing.isEmpty()) {
            return new SurfaceOutputConfig((OutputSurface) context, (List) prefs, (Integer) stagingDir,
                    (Integer) pendingManifest, (DynamicRangeSpec) archiveReader);
        }
        Logger3.error("Missing required properties:".concat(missing));
        return null;
    }

    /**
     * Same pattern as buildOutputConfig, except stagingDir is never checked, so a null there is
     * passed through as the ImplementationOptions argument.
     */
    public StreamSpecification buildStreamSpec() {
        String missing;
        if (context == null) {
            missing = " resolution";
        } else {
            missing = "";
        }
        if (archiveReader == null) {
            missing = missing.concat(" dynamicRange");
        }
        if (prefs == null) {
            missing = missing.concat(" expectedFrameRateRange");
        }
        if (pendingManifest == null) {
            missing = missing.concat(" zslDisabled");
        }
        if (missing.isEmpty()) {
            return new StreamSpecification((Size) context, (DynamicRangeSpec) archiveReader, (Range) prefs,
                    (ImplementationOptions) stagingDir, (Boolean) pendingManifest);
        }
        Logger3.error("Missing required properties:".concat(missing));
        return null;
    }

    /**
     * Complete the restore: snapshot + import data + restore media.
     * Call from background thread.
     */
    public void commitRestore(ProgressListener listener) throws IOException {
        Context ctx = (Context) context;
        SecureSettingsStore settings = (SecureSettingsStore) prefs;
        File staging = (File) stagingDir;
        // Needs the staging directory left by downloadAndPrepareRestore; after a successful commit
        // stagingDir is nulled, so a repeated call stops here.
        if (staging == null || !staging.isDirectory()) {
            Logger3.error("No prepared restore to commit");
            return;
        }

        // Take safety snapshot — restore cannot proceed without a valid rollback point
        listener.onProgress("Taking local snapshot\u2026");
        // Cleared first so that, if the snapshot below fails, no earlier snapshot path stays
        // recorded as the rollback point.
        settings.setRestoreSnapshotPath("");
        File snapshot = null;
        try {
            // Housekeeping: delete stale snapshots older than 7 days
            File snapshotDir = new File(ctx.getCacheDir(), "restore_snapshots");
            if (snapshotDir.isDirectory()) {
                // Seven days is 604,800,000 ms; a snapshot modified before now minus that value is
                // removed.
                long cutoff = System.currentTimeMillis() - (7 * 24 * 60 * 60 * 1_000L);
                File[] old = snapshotDir.listFiles();
                if (old != null) {
                    for (File f : old) {
                        if (f.lastModified() < cutoff) f.delete();
                    }
                }
            }

            snapshotDir = new File(ctx.getCacheDir(), "restore_snapshots");
            // mkdirs creates the directory on the first run; the millisecond timestamp in the name
            // keeps snapshots from overwriting each other.
            snapshotDir.mkdirs();
            snapshot = new File(snapshotDir, "snapshot_" + System.currentTimeMillis() + ".ldz");

            // ComponentHolder.buildArchive writes the current local data into the new snapshot
            // file.
            ComponentHolder mgr = new ComponentHolder(ctx, (byte) 5);
            mgr.buildArchive(snapshot, true);
            Log.d(TAG, "Local snapshot created: " + snapshot.length() + " bytes");
        } catch (Exception e) {
            // Not thrown on: the check below refuses to restore without a snapshot.
            Log.w(TAG, "Could not create local snapshot (non-fatal): " + e.getMessage());
            snapshot = null;
        }

        // Reached with null after any exception in the block above, and also when buildArchive
        // returned without producing the file.
        if (snapshot == null || !snapshot.exists()) {
            Logger3.error("Couldn't create a safety snapshot of your current data. "
                    + "Restore was not started — free up storage and try again.");
            return;
        }
        final File finalSnapshot = snapshot;
        // The stored path stays set until reconciliation finishes, so if importBackup or
        // restoreMedia throws, the method exits with the snapshot path still recorded.
        settings.setRestoreSnapshotPath(finalSnapshot.getAbsolutePath());

        // Import data
        listener.onProgress("Restoring your data\u2026");
        BackupImporter importer = new BackupImporter(ctx, (byte) 0);
        importer.importBackup((File) stagingDir);

        listener.onProgress("Restoring photos\u2026");
        // Uses the FennoLinUtils placed in archiveReader during verification; the returned failure
        // count is only logged, so media failures never stop the commit.
        int restoreErrors = importer.restoreMedia((File) stagingDir, (FennoLinUtils) archiveReader);

        long now = System.currentTimeMillis();
        // apply writes the restore time asynchronously; nothing here waits for it.
        settings.prefs.edit().putLong("last_restore_ms", now).apply();

        // Catches its own exceptions, so a reconciliation failure still lets the snapshot path be
        // cleared and staging deleted.
        runPostRestoreReconciliation();

        // Clear snapshot path — restore succeeded
        settings.setRestoreSnapshotPath("");

        // Clean up staging dir
        deleteRecursively((File) stagingDir);
        // Nulled so a second commitRestore without a new download stops at the staging check.
        stagingDir = null;

        Log.d(TAG, "Restore committed. Media failures: " + restoreErrors);
    }

    public void linkEdge(CameraRef inputCamera, CameraRef outputCamera, SurfaceNode input, SurfaceNode output,
                         Map.Entry entry) {
        // The entry key is an EdgePair whose input and output halves carry crop, rotation,
        // mirroring and format; the entry value is the node that receives the output.
        SurfaceNode node = (SurfaceNode) entry.getValue();
        Size inputSize = input.streamSpec.resolution;
        Rect inputCrop = ((EdgePair) entry.getKey()).input.cropRect;
        // The camera is passed only when that side's node has a transform, otherwise null; the
        // same rule is applied to the output side below.
        CameraRef inputTransformCamera = input.hasTransform ? inputCamera : null;
        int inputRotation = ((EdgePair) entry.getKey()).input.rotationDegrees;
        boolean inputMirroring = ((EdgePair) entry.getKey()).input.mirroring;
        TransformInfo inputInfo = new TransformInfo(inputSize, inputCrop, inputTransformCamera, inputRotation,
                inputMirroring);
        Size outputSize = output.streamSpec.resolution;
        Rect outputCrop = ((EdgePair) entry.getKey()).output.cropRect;
        CameraRef outputTransformCamera = output.hasTransform ? outputCamera : null;
        int outputRotation = ((EdgePair) entry.getKey()).output.rotationDegrees;
        boolean outputMirroring = ((EdgePair) entry.getKey()).output.mirroring;
        TransformInfo outputInfo = new TransformInfo(outputSize, outputCrop, outputTransformCamera, outputRotation,
                outputMirroring);
        // The output's format is taken from the input half of the edge.
        int format = ((EdgePair) entry.getKey()).input.format;
        Threads.checkMainThread();
        node.checkNotClosed();
        // Must run on the main thread with an open node, and a node can be linked only once:
        // consumerLinked is set before chaining so a second call fails this check.
        Checks.checkState("Consumer can only be linked once.", !node.consumerLinked);
        node.consumerLinked = true;
        SettableSurface surface = node.settableSurface;
        // When the surface future completes, SurfaceOutputFactory builds the output on the
        // main-thread executor; FutureCallbackRunner then hands the result to the ComponentHolder
        // built with this instance and the node, also on the main thread.
        FutureResult future = FutureChains.transform(surface.getSurfaceFuture(),
                new SurfaceOutputFactory(node, surface, format, inputInfo, outputInfo), ArrayUtils.getMainThreadExecutor());
        ComponentHolder callback = new ComponentHolder(this, node, (byte) 23);
        ScheduledExecutorService service = ArrayUtils.getMainThreadExecutor();
        future.addListener(new FutureCallbackRunner(future, callback, (byte) 0), service);
    }

    public TaggedEvent handleFastAction(ActionRequest tag, TaggedEvent item) {
        String label = item.label;
        AppHolder logger = (AppHolder) archiveReader;
        // Without an AppHolder in archiveReader, nothing is done.
        if (logger == null) {
            // Result 16 is what this method returns in every case where no event is written.
            return TaggedEvent.of(16, tag, label);
        }
        long itemId = item.timestamp;
        DatabaseHelper db = new DatabaseHelper(logger.app, 0);
        boolean fastActive;
        try {
            // The helper is closed in finally even if the query throws; each database step below
            // uses its own short-lived helper.
            fastActive = db.hasActiveFast(itemId);
        } finally {
            db.close();
        }
        int action = tag.action;
        // Action 11 always means end, 10 always means start, and 12 toggles on the current state:
        // ends when a fast is active, starts otherwise. Any other action sets neither flag and
        // falls to the final return.
        boolean endRequested = action == 11 || (action == 12 && fastActive);
        boolean startRequested = action == 10 || (action == 12 && !fastActive);
        if (startRequested) {
            if (fastActive) {
                return TaggedEvent.of(16, tag, label);
            }
            DatabaseHelper db2 = new DatabaseHelper(logger.app, 0);
            boolean started;
            try {
                long now = System.currentTimeMillis();
                // Rechecks on a fresh helper right before inserting, so a fast that became active
                // since the first check skips the insert and yields 0; only a positive insertEvent
                // result counts as started.
                started = (db2.hasActiveFast(itemId)
                        ? 0L
                        : db2.insertEvent(itemId, now, "FAST_START", "fast_active", now)) > 0L;
            } finally {
                db2.close();
            }
            if (started) {
                // 14 reports a started fast; an ended fast gives 15 below.
                return new TaggedEvent(14, tag, label, 0L, "", 0L, 0);
            }
            return TaggedEvent.of(16, tag, label);
        }
        if (endRequested) {
            if (!fastActive) {
                return TaggedEvent.of(16, tag, label);
            }
            DatabaseHelper db2 = new DatabaseHelper(logger.app, 0);
            boolean ended;
            try {
                long now = System.currentTimeMillis();
                // Mirrors the start path: if no fast is active any more, no FAST_END row is
                // written and the result is 16.
                ended = (!db2.hasActiveFast(itemId)
                        ? 0L
                        : db2.insertEvent(itemId, now, "FAST_END", "fast_complete", now)) > 0L;
            } finally {
                db2.close();
            }
            if (ended) {
                return new TaggedEvent(15, tag, label, 0L, "", 0L, 0);
            }
            return TaggedEvent.of(16, tag, label);
        }
        return TaggedEvent.of(16, tag, label);
    }

    /**
     * Here prefs holds the AppHolder.
     */
    public TaggedEvent logFromTag(ActionRequest tag, TaggedEvent item, String dose, boolean override) {
        String unit = item.detail;
        int action = tag.action;
        // Actions 1 and 6 are quick logs that fall back to an amount of "1" instead of
        // item.source.
        boolean quickLog = action == 1 || action == 6;
        String amount;
        // A non-blank dose is used as given; otherwise the fallback applies. Example: dose "  "
        // with action 6 gives amount "1", while with action 5 it gives item.source.
        if (dose != null && !dose.trim().isEmpty()) {
            amount = dose;
        } else {
            amount = quickLog ? "1" : (String) item.source;
        }
        AppHolder logger = (AppHolder) prefs;
        long itemId = item.timestamp;
        long eventId;
        // Both branches log the same way; action 6 additionally writes a trimmed preset note onto
        // the new event.
        if (action == 6) {
            String note = tag.note;
            eventId = logger.app.logNfcEvent(itemId, amount, unit, override);
            if (eventId > 0L && note != null && !note.trim().isEmpty()) {
                DatabaseHelper db = new DatabaseHelper(logger.app, 0);
                try {
                    // The note is applied by rereading the event and rewriting it with its own
                    // amount and unit; a RuntimeException is only logged, so the logged dose
                    // stands without the note.
                    DoseEvent event = db.getEvent(eventId);
                    if (event != null) {
                        db.updateEvent(eventId, event.amount, event.unit, note.trim());
                    }
                } catch (RuntimeException e) {
                    Log.w("FennoLin", "NFC log: preset note not applied", e);
                } finally {
                    db.close();
                }
            }
        } else {
            eventId = logger.app.logNfcEvent(itemId, amount, unit, override);
        }
        String label = item.label;
        // A non-positive event id yields 9; success yields 1 carrying the new id and the amount
        // used.
        if (eventId <= 0L) {
            return TaggedEvent.of(9, tag, label);
        }
        return new TaggedEvent(1, tag, label, eventId, amount, 0L, 0);
    }

    @Override
    public Object get() {
        // Each field must hold an InstanceProvider (stagingDir a WorkerProvider) supplying one
        // TaskScheduler argument; a new scheduler is built on every call.
        Executor executor = (Executor) ((InstanceProvider) context).get();
        ServiceRegistry registry = (ServiceRegistry) ((InstanceProvider) prefs).get();
        WorkerProvider worker = (WorkerProvider) ((WorkerProvider) stagingDir).get();
        StoreHandle store = (StoreHandle) ((InstanceProvider) pendingManifest).get();
        StoreHandle guard = (StoreHandle) ((InstanceProvider) archiveReader).get();
        return new TaskScheduler(executor, registry, worker, store, guard);
    }

    /**
     * pendingManifest holds the app in a TypedWrapper here. Result 12 means undone and 13 means nothing
     * to undo.
     */
    public TaggedEvent undoFennoLin(ActionRequest tag, TaggedEvent item) {
        String label = item.label;
        TypedWrapper holder = (TypedWrapper) pendingManifest;
        long itemId = item.timestamp;
        FennoLinApp app = (FennoLinApp) holder.value;
        DatabaseHelper db = new DatabaseHelper(app, 0);
        Long recentEventId;
        try {
            // Only the last element of eventsFor is considered. Example: logged 300,000 ms ago it
            // falls inside the window; a negative age, from a timestamp later than the current
            // time, is rejected.
            ArrayList events = db.eventsFor(itemId);
            recentEventId = null;
            if (!events.isEmpty()) {
                DoseEvent last = (DoseEvent) events.get(events.size() - 1);
                long age = System.currentTimeMillis() - last.timestamp;
                // Only doses logged within the last 10 minutes can be undone
                if (age >= 0L && age <= 600000L) {
                    recentEventId = last.id;
                }
            }
        } finally {
            db.close();
        }
        if (recentEventId != null && recentEventId > 0L) {
            long eventId = recentEventId;
            DatabaseHelper db2 = new DatabaseHelper(app, 0);
            long linkedItemId;
            try {
                // The item id is read before deleting, since the event row is gone afterwards; a
                // missing event leaves it 0 and skips the history update.
                DoseEvent event = db2.getEvent(eventId);
                if (event != null) {
                    linkedItemId = event.itemId;
                } else {
                    linkedItemId = 0L;
                }
                db2.deleteEvent(eventId);
            } finally {
                db2.close();
            }
            if (linkedItemId > 0L) {
                try {
                    // Any RuntimeException here is swallowed, so the result is 12 whenever an
                    // event was deleted.
                    new FriendSessionStore(app, (byte) 20).onHistoryChanged(linkedItemId);
                } catch (RuntimeException e) {
                    // Best effort; the event is already deleted.
                }
            }
            return new TaggedEvent(12, tag, label, 0L, "", 0L, 0);
        }
        return TaggedEvent.of(13, tag, label);
    }

    /**
     * Synchronized so the debounce read below and the timestamp write after the cooldown check
     * cannot interleave between concurrent taps.
     */
    public synchronized TaggedEvent handleTap(ActionRequest tag, boolean confirmed, boolean override) {
        if (!tag.enabled) {
            // A disabled tag returns 7 before the debounce is read or written.
            return TaggedEvent.of(7, tag, tag.name);
        }
        // elapsedRealtime is unaffected by wall-clock changes; after a reboot it restarts, making
        // now minus lastTap negative, and the >= 0 check then lets the tap through.
        long now = SystemClock.elapsedRealtime();
        SettingsPrefs debounce = (SettingsPrefs) stagingDir;
        String tagId = tag.token;
        SharedPreferences tapPrefs = debounce.preferences;
        Long lastTap;
        if (tapPrefs.contains(tagId)) {
            lastTap = tapPrefs.getLong(tagId, 0L);
        } else {
            lastTap = null;
        }
        // Ignore repeated taps of the same tag within 2.5 seconds
        if (lastTap != null && now - lastTap >= 0L && now - lastTap < 2500L) {
            return TaggedEvent.of(8, tag, tag.name);
        }
        // Confirm mode 2 without confirmation only returns 4 with the item label, and the debounce
        // time is not recorded, so the confirmed retry is not blocked.
        if (tag.confirmMode == 2 && !confirmed) {
            TaggedEvent item = ((DispatchAdapter) context).loadEntry(tag.targetId);
            return TaggedEvent.of(4, tag, item != null ? item.label : tag.name);
        }
        TaggedEvent item = ((DispatchAdapter) context).loadEntry(tag.targetId);
        if (item == null) {
            return TaggedEvent.of(6, tag, tag.name);
        }
        long lastTaken = item.duration;
        // The remaining cooldown comes from item.count, the last-taken time held in item.duration
        // and the current wall-clock time.
        TimeWindow cooldown = IntervalFormat.computeWindow(item.count, lastTaken, System.currentTimeMillis());
        int action = tag.action;
        // Cooldown gates only actions 1, 2 and 6; every other action proceeds, and override
        // bypasses the cooldown for all.
        if (action != 1 && action != 2 && action != 6 || cooldown.remainingMillis <= 0L || override) {
            SettingsPrefs debounce1 = (SettingsPrefs) stagingDir;
            String tagId1 = tag.token;
            // commit writes synchronously, so the tap time is stored before dispatch; taps refused
            // by cooldown never update it.
            debounce1.preferences.edit().putLong(tagId1, now).commit();
            // Dispatch is on Strings.codeOf(tag.action), not on the raw action, so the case
            // numbers differ from action values used elsewhere.
            switch (Strings.codeOf(tag.action)) {
                case 0:
                    // A blank item.source becomes "1"; logFromTag then uses this non-blank value
                    // as the dose.
                    return logFromTag(tag, item,
                            ((String) item.source).trim().isEmpty() ? "1" : (String) item.source, override);
                case 1:
                    return logFromTag(tag, item, tag.amount, override);
                case 2:
                    return new TaggedEvent(2, tag, item.label, 0L, "", 0L, 0);
                case 3:
                case 4:
                    return new TaggedEvent(3, tag, item.label, 0L, "", 0L, 0);
                case 5:
                    return logFromTag(tag, item,
                            ((String) item.source).trim().isEmpty() ? "1" : (String) item.source, override);
                case 6:
                    return new TaggedEvent(10, tag, item.label, 0L, "", 0L, 0);
                case 7:
                    return undoFennoLin(tag, item);
                case 8:
                    return new TaggedEvent(11, tag, item.label, 0L, "", 0L, 0);
                case 9:
                case 10:
                case 11:
                    return handleFastAction(tag, item);
                case 12:
                    // Logs a fixed dose of "250" regardless of item.source.
                    return logFromTag(tag, item, "250", override);
                case 13:
                    return logFromTag(tag, item,
                            ((String) item.source).trim().isEmpty() ? "1" : (String) item.source, override);
                default:
                    return TaggedEvent.of(6, tag, item.label);
            }
        }
        // Blocked by cooldown: 5 carries the remaining milliseconds for display.
        return new TaggedEvent(5, tag, item.label, 0L, "", cooldown.remainingMillis, 0);
    }

    /**
     * Read backup metadata from Drive before downloading.
     * Call from background thread.
     */
    public BackupManifest readDriveBackupInfo(GoogleSignInAccount account) throws IOException {
        SecureSettingsStore settings = (SecureSettingsStore) prefs;
        SharedPreferences sp = settings.prefs;
        // A sign-in without an Android Account returns null after Logger3.error, before any Drive
        // call.
        if (account.getAccount() == null) {
            Logger3.error("No Google account signed in");
            return null;
        }
        ComponentHolder backupMgr = new ComponentHolder((Context) context, account.getAccount());

        // Use the cached metadata file id, or look it up on Drive
        String metaFileId = sp.getString("drive_meta_file_id", "");
        // The metadata file id is looked up on Drive only when none is cached, and a found id is
        // cached for later calls.
        if (metaFileId.isEmpty()) {
            LongSetOnFailureListener metaInfo = backupMgr.findDriveBackupFile("fennolin-backup-meta.json");
            if (metaInfo != null) {
                metaFileId = (String) metaInfo.target;
                settings.setDriveMetaFileId(metaFileId);
            }
        }

        // Also find the main backup file for fileId caching
        LongSetOnFailureListener backupInfo = backupMgr.findDriveBackupFile("fennolin-backup.ldz");
        // Without the main backup file the result is null even when the metadata file exists.
        if (backupInfo == null) {
            return null;
        }

        // Stores the backup file id only when none is cached, so an existing cached id is kept.
        if (sp.getString("drive_file_id", "").isEmpty()) {
            settings.setDriveFileId((String) backupInfo.target);
        }

        // Try to read metadata sidecar
        if (!metaFileId.isEmpty()) {
            String json = backupMgr.downloadDriveFile(metaFileId);
            // An empty download, like unparseable JSON below, falls back to the minimal result.
            if (!json.isEmpty()) {
                try {
                    JSONObject p = new JSONObject(json);
                    int version = p.optInt("backup_format_version", 1);
                    String versionName = p.optString("app_version_name", "");
                    long createdAtMs = p.optLong("created_at_ms", 0L);
                    p.optBoolean("include_media", false);
                    // Format version defaults to 1 here, the schema field is fixed at 32 rather
                    // than read, and item and event counts are always 0.
                    return new BackupManifest(
                            version,
                            versionName,
                            32,
                            createdAtMs,
                            0, 0);
                } catch (Exception e) {
                    // Unreadable metadata: fall back to the minimal info below
                }
            }
        }

        // Fallback: return minimal info
        return new BackupManifest(
                1,
                "",
                32,
                0L,
                0, 0);
    }

    public void showStatus(String text) {
        ((TextView) context).setText(text);
    }

    /**
     * Download backup from Drive, verify checksums and manifest, then extract it
     * to the staging directory.
     * Call from background thread.
     */
    public void downloadAndPrepareRestore(GoogleSignInAccount account,
                                          ProgressListener listener) throws IOException {
        Context ctx = (Context) context;
        if (account.getAccount() == null) {
            Logger3.error("No Google account signed in");
            return;
        }
        Account driveAccount = account.getAccount();

        // Any earlier staging directory is wiped and recreated, so a prepared but uncommitted
        // restore is discarded.
        stagingDir = new File(ctx.getCacheDir(), "restore_staging");
        deleteRecursively((File) stagingDir);
        ((File) stagingDir).mkdirs();

        ComponentHolder backupManager = new ComponentHolder(ctx, driveAccount);

        // Find backup file on Drive
        LongSetOnFailureListener info = backupManager.findDriveBackupFile("fennolin-backup.ldz");
        if (info == null) {
            Logger3.error("No backup found on Google Drive");
            return;
        }
        // The file id is stored before the space check, so it is cached even when the restore is
        // refused.
        String fileId = (String) info.target;
        ((SecureSettingsStore) prefs).setDriveFileId(fileId);

        // Pre-flight storage check: current data plus three times the archive size
        // (download + extract + import headroom).
        long remoteSize = info.value > 0 ? info.value : Math.max(
                ComponentHolder.estimateStorageSize(ctx), 1_000_000L);
        // Example: local estimate 50 MB and a remote size of 20 MB need 50 + 3 × 20 = 110 MB free;
        // with no remote size the estimate, at least 1,000,000 bytes, stands in for it.
        long requiredFreeBytes = ComponentHolder.estimateStorageSize(ctx) + remoteSize * 3;
        long currentFree = ctx.getCacheDir().getFreeSpace();
        if (currentFree < requiredFreeBytes) {
            long shortfall = requiredFreeBytes - currentFree;
            // Integer division truncates: 1,500 bytes shows "1 KB" and 3,000,000 bytes shows "2
            // MB".
            String shortfallStr = shortfall < 1024
                    ? shortfall + " B"
                    : shortfall < 1024 * 1024
                    ? (shortfall / 1024) + " KB"
                    : (shortfall / (1024 * 1024)) + " MB";
            throw new IOException(
                    "Not enough storage to restore. Free at least " + shortfallStr + " and try again.");
        }

        listener.onProgress("Downloading backup\u2026");
        File archive = new File((File) stagingDir, "archive.ldz");

        // Download via Drive REST API.
        final String token = backupManager.fetchDriveToken();
        // alt=media makes the Drive v3 files endpoint return the file contents instead of
        // metadata.
        final String mediaUrl = "https://www.googleapis.com/drive/v3/files/"
                + fileId + "?alt=media";
        HttpURLConnection conn = ComponentHolder.openDriveConnection(new URL(mediaUrl), "GET", token);
        try {
            int status = conn.getResponseCode();
            // Any status other than 200 throws with the server's error body; disconnect in finally
            // runs on every path.
            if (status != 200) {
                throw new IOException("Download failed: HTTP " + status + " \u2014 "
                        + ComponentHolder.readErrorBody(conn));
            }
            try (InputStream in = conn.getInputStream();
                 FileOutputStream out = new FileOutputStream(archive)) {
                byte[] buf = new byte[8192];
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
            }
        } finally {
            conn.disconnect();
        }
        Log.d(TAG, "Downloaded: " + archive.length() + " bytes");

        listener.onProgress("Verifying\u2026");
        // Set before the checks so commitRestore can pass it to restoreMedia.
        archiveReader = new FennoLinUtils((byte) 4);
        if (!archive.exists()) {
            Logger3.error("Archive file not found");
            return;
        }

        // First pass reads only the two JSON entries into memory; if either name occurs twice, the
        // later copy wins.
        String manifestJson = null;
        String integrityJson = null;
        try (FileInputStream fis = new FileInputStream(archive);
             ZipInputStream zis = new ZipInputStream(fis)) {
            ZipEntry entry;
            while ((entry = zis.getNextEntry()) != null) {
                String name = entry.getName();
                // Every entry name passes validateZipEntryName before it is compared or read.
                FennoLinUtils.validateZipEntryName(name);
                if ("integrity.json".equals(name)) {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    byte[] buf = new byte[8192];
                    int read;
                    while ((read = zis.read(buf)) != -1) baos.write(buf, 0, read);
                    integrityJson = baos.toString("UTF-8");
                } else if ("manifest.json".equals(name)) {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    byte[] buf = new byte[8192];
                    int read;
                    while ((read = zis.read(buf)) != -1) baos.write(buf, 0, read);
                    manifestJson = baos.toString("UTF-8");
                }
                zis.closeEntry();
            }
        }

        if (integrityJson == null) {
            Logger3.error("Archive missing integrity.json");
            return;
        }
        if (manifestJson == null) {
            Logger3.error("Archive missing manifest.json");
            return;
        }

        // Parse and validate manifest
        BackupManifest manifest;
        int version;
        int schemaVersion;
        try {
            JSONObject p = new JSONObject(manifestJson);
            // Defaults to 0 so a manifest without a format version fails the check below.
            version = p.optInt("backup_format_version", 0);
            String versionName = p.optString("app_version_name", "");
            p.optInt("app_version_code", 0);
            schemaVersion = p.optInt("db_schema_version", 0);
            long createdAtMs = p.optLong("created_at_ms", 0L);
            p.optBoolean("include_media", false);
            p.optInt("media_count", 0);
            int itemCount = p.optInt("item_count", 0);
            int eventCount = p.optInt("event_count", 0);
            manifest = new BackupManifest(
                    version, versionName,
                    schemaVersion,
                    createdAtMs, itemCount, eventCount);
        } catch (Exception e) {
            Logger3.error("Cannot parse manifest.json: ", e.getMessage(), e);
            return;
        }

        // Only format version 1 and schema versions up to 32 are accepted; each refusal returns
        // after Logger3.error.
        if (version <= 0) {
            Logger3.error("This file is not a FennoLin backup (missing format version)");
            return;
        }
        if (version > 1) {
            Logger3.error("This backup was made by a newer version of FennoLin. "
                    + "Update the app, then try restoring again.");
            return;
        }
        if (schemaVersion > 32) {
            Logger3.error("This backup was made by a newer version of FennoLin (database v"
                    + schemaVersion + ", this build supports v32). "
                    + "Update the app, then try restoring again.");
            return;
        }

        // Parse integrity.json
        JSONObject checksums;
        try {
            // Checksums are read from the "entries" object, keyed by entry name.
            checksums = new JSONObject(integrityJson).getJSONObject("entries");
        } catch (Exception e) {
            Logger3.error("Cannot parse integrity.json: ", e.getMessage(), e);
            return;
        }

        // Verify checksums for each entry
        try (FileInputStream fis = new FileInputStream(archive);
             ZipInputStream zis = new ZipInputStream(fis)) {
            // A second pass reopens the archive because a ZipInputStream cannot rewind.
            ZipEntry entry;
            while ((entry = zis.getNextEntry()) != null) {
                String name = entry.getName();
                FennoLinUtils.validateZipEntryName(name);
                // integrity.json itself is not checked against the list.
                if ("integrity.json".equals(name)) {
                    zis.closeEntry();
                    continue;
                }
                // Entries absent from the list are only logged, so they pass verification.
                if (!checksums.has(name)) {
                    Log.w("FennoLin.BackupReader",
                            "Entry not in integrity.json (tolerated): " + name);
                    zis.closeEntry();
                    continue;
                }
                String expected = checksums.optString(name, "");
                String actual = FennoLinUtils.sha256Hex(zis);
                // A mismatch throws before extraction, leaving the downloaded archive in staging
                // and pendingManifest unchanged.
                if (!expected.equals(actual)) {
                    throw new IOException(
                            "Integrity check failed for '" + name + "': expected " + expected + " got " + actual);
                }
                zis.closeEntry();
            }
        }

        Log.d("FennoLin.BackupReader",
                "Archive validated OK: version=" + manifest.appVersionName
                        + " items=" + manifest.itemCount
                        + " events=" + manifest.eventCount);
        // Set only after every check passed; commitRestore itself checks only the staging
        // directory.
        pendingManifest = manifest;

        // Extract the full archive to staging
        listener.onProgress("Preparing\u2026");
        FennoLinUtils.extractZip(archive, (File) stagingDir);
        // The archive is deleted once extracted, leaving only the extracted files in staging.
        archive.delete();

        BackupManifest prepared = (BackupManifest) pendingManifest;
        Log.d(TAG, "Prepared restore: " + prepared.appVersionName
                + " (" + prepared.itemCount + " items, "
                + prepared.eventCount + " events)");
    }

    /**
     * Reconciles system state after an archive restore. Executed post-commit to guarantee consistency.
     */
    public void runPostRestoreReconciliation() {
        try {
            // Reload the session store from the restored filesDir
            FennoLinApp app = FennoLinApp.instance;
            // With no app instance the session store reload is skipped and the remaining steps
            // still run.
            if (app != null) {
                // Locks the app while replacing its store so code synchronized on the same app
                // does not see the swap midway.
                synchronized (app) {
                    app.store = new FriendSessionStore(app.getFilesDir());
                }
            }

            // Reschedule Friend Timers using restored sessions
            new FriendSessionStore((Context) context, (byte) 20)
                    .rescheduleAll();

            // Reconcile live timer notifications with restored event data
            DatabaseHelper db = new DatabaseHelper((Context) context, 0);
            try {
                // The helper is closed in finally even if syncing throws.
                LiveTimerNotifications.syncNotifications((Context) context, db, true);
            } finally {
                db.close();
            }

            // Recompute widget remaining time with restored item state
            WidgetUpdater.update((Context) context);

            Log.d(TAG, "Post-restore reconciliation completed successfully");
        } catch (Exception e) {
            // Any exception ends reconciliation at the failing step; later steps are skipped and
            // only a warning is logged.
            Log.w(TAG, "Post-restore reconciliation encountered non-fatal error: " + e.getMessage(), e);
        }
    }
}
