/*
 * Stores the app's SQLite data and answers the screens', widget's and workers' reads and writes.
 * Instance methods open the helper's database themselves, while the static helpers and the
 * insertEvent that takes a database run on a database the caller passes in, so they can join the
 * caller's transaction. A new log goes through insertEvent: it writes the events row, adds
 * metric_snapshots rows keyed by event and phase, clears the item's pending next_* vitals, shares
 * the entry with friend sessions and then lets touchProfile recompute items.last. External
 * requests go through logAction, which writes its outcome to external_action_receipts under the
 * request id, so a repeated request gets the same answer, and getDueRequests hands queued receipts
 * back for retry. backupJson and exportData read the tables back out as JSON and CSV.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import com.fennolin.app.ReminderReceiver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's database: items (timers and logs) with their events, the vital snapshots taken with an
 * event, heart-rate samples, connected devices, receipts of external actions, and the trusted-circle
 * tables. FriendSessionStore and SessionStore add their own tables in onCreate.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Kept for the alarm in scheduleReminder and the preferences in setPrimaryEvent.
     */
    public final Context context;

    /**
     * ItemRecord is built straight from this cursor row, so adding or reordering entries shifts
     * what it receives. COALESCE turns missing values into 0 or '', but next_heart_rate and
     * next_respiratory_rate stay nullable, so "no pending reading" stays distinct from 0. The two
     * trailing subqueries take the amount and unit of the newest visible plain log (type ''), with
     * ties on time going to the higher id. They yield NULL when the item has no such log.
     */
    static final String ITEM_COLS = "id,name,COALESCE(unit,''),COALESCE(default_amount,''),COALESCE(note,''),COALESCE(interval_minutes,0),COALESCE(metrics_reminder_minutes,0),COALESCE(alert,0),COALESCE(last,0),next_heart_rate,COALESCE(next_heart_rate_observed_at,0),COALESCE(next_heart_rate_source,''),next_respiratory_rate,COALESCE(next_respiratory_rate_observed_at,0),COALESCE(next_respiratory_rate_source,''),"
            + "(SELECT amount FROM events e WHERE e.item=items.id AND e.hidden=0 AND e.type='' ORDER BY e.time DESC,e.id DESC LIMIT 1),"
            + "(SELECT unit FROM events e WHERE e.item=items.id AND e.hidden=0 AND e.type='' ORDER BY e.time DESC,e.id DESC LIMIT 1)";
    /**
     * The columns of the item lists the screens read by position. ReminderScheduler reads the id
     * by the column name it holds, blank in this tree, so the id column carries that name.
     */
    static final String LIST_COLS = "id AS \"\",name,COALESCE(last,0),COALESCE(unit,''),COALESCE(default_amount,''),COALESCE((SELECT amount FROM events e WHERE e.item=items.id AND e.hidden=0 ORDER BY e.time DESC,e.id DESC LIMIT 1),''),COALESCE(cover_photo_path,'')";
    /**
     * The last column is the heart rate of the event's EVENT-phase snapshot.
     * UNIQUE(event_id,phase) allows at most one such row, and the column is NULL when there is
     * none.
     */
    static final String EVENT_COLS = "id,item,time,COALESCE(amount,''),COALESCE(unit,''),COALESCE(note,''),COALESCE(type,''),COALESCE(state,''),COALESCE(tags,''),COALESCE(photo_path,''),(SELECT heart_rate FROM metric_snapshots m WHERE m.event_id=events.id AND m.phase='EVENT')";
    /**
     * The positions match the DoseRecord constructor in findVital and visibleVitals: 0 is event_id
     * and 13 is updated. The event id comes first, which is where those readers expect it.
     */
    static final String VITAL_COLS = "event_id,phase,time,heart_rate,second_value,third_value,fourth_value,decimal_value,COALESCE(note,''),COALESCE(tags,''),source,COALESCE(source_detail,''),created,updated";
    /**
     * HeartRateSample(Cursor) receives the columns in this order.
     */
    static final String SAMPLE_COLS = "id,kind,bpm,unit,timestamp,source_id,source,source_kind,source_name,dedupe_key,device_tag,item_id,event_id,session_id,confidence,received_at";
    /** A stored heart rate counts for an event when it was taken within this window of it. */
    static final long HEART_RATE_WINDOW_MS = 300000L;

    public DatabaseHelper(Context context, int unused) {
        // Raising the version number makes SQLiteOpenHelper call onUpgrade when an existing
        // database is opened.
        super(context, "fennolin.db", null, 32);
        this.context = context;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        // Foreign keys are enforced per connection, and onConfigure runs before onCreate and
        // onUpgrade. The ON DELETE CASCADE clauses depend on it: deleting an item removes its
        // events, and deleting an event removes its metric_snapshots rows.
        db.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // last is maintained by touchProfile. The next_* columns hold vitals waiting for the
        // item's next log and are NULL when none are waiting. mode defaults to STANDARD.
        db.execSQL("CREATE TABLE IF NOT EXISTS items(id INTEGER PRIMARY KEY AUTOINCREMENT,name TEXT NOT NULL,unit TEXT NOT NULL DEFAULT '',default_amount TEXT,note TEXT NOT NULL DEFAULT '',cover_photo_path TEXT,metrics_reminder_minutes INTEGER NOT NULL DEFAULT 0,interval_minutes INTEGER NOT NULL DEFAULT 0,alert INTEGER NOT NULL DEFAULT 0,mode TEXT NOT NULL DEFAULT 'STANDARD',mode_detail TEXT NOT NULL DEFAULT '',active INTEGER NOT NULL DEFAULT 0,last INTEGER NOT NULL DEFAULT 0,next_heart_rate INTEGER,next_heart_rate_observed_at INTEGER,next_heart_rate_source TEXT,next_respiratory_rate INTEGER,next_respiratory_rate_observed_at INTEGER,next_respiratory_rate_source TEXT,created INTEGER NOT NULL,updated INTEGER NOT NULL)");
        // type '' marks a plain log, and the fasting markers carry FAST_START or FAST_END with
        // hidden=1. Events go with their item through the cascade.
        db.execSQL("CREATE TABLE IF NOT EXISTS events(id INTEGER PRIMARY KEY AUTOINCREMENT,item INTEGER NOT NULL,time INTEGER NOT NULL,amount TEXT NOT NULL DEFAULT '',unit TEXT NOT NULL DEFAULT '',note TEXT NOT NULL DEFAULT '',type TEXT NOT NULL DEFAULT '',state TEXT NOT NULL DEFAULT '',tags TEXT NOT NULL DEFAULT '',photo_path TEXT,hidden INTEGER NOT NULL DEFAULT 0,done INTEGER NOT NULL DEFAULT 0,interval_override INTEGER NOT NULL DEFAULT 0,created INTEGER,updated INTEGER,FOREIGN KEY(item) REFERENCES items(id) ON DELETE CASCADE)");
        // This index serves the per-item, time-ordered queries used by eventsWhere, findLastMarker
        // and touchProfile's MAX(time).
        db.execSQL("CREATE INDEX IF NOT EXISTS events_item_time ON events(item,time)");
        // UNIQUE(event_id,phase), combined with CONFLICT_REPLACE in insertVitalRow, makes every
        // snapshot write an upsert per event and phase.
        db.execSQL("CREATE TABLE IF NOT EXISTS metric_snapshots(id INTEGER PRIMARY KEY AUTOINCREMENT,event_id INTEGER NOT NULL,phase TEXT NOT NULL,time INTEGER NOT NULL,duration INTEGER NOT NULL DEFAULT 0,heart_rate INTEGER,second_value INTEGER,third_value INTEGER,fourth_value INTEGER,decimal_value REAL,note TEXT,tags TEXT,source TEXT NOT NULL,source_detail TEXT,created INTEGER NOT NULL,updated INTEGER NOT NULL,UNIQUE(event_id,phase),FOREIGN KEY(event_id) REFERENCES events(id) ON DELETE CASCADE)");
        // dedupe_key is UNIQUE, and insertSample inserts with CONFLICT_IGNORE, so a repeated key
        // is dropped. SQLite lets many rows have a NULL key, so samples without a key are never
        // deduplicated.
        db.execSQL("CREATE TABLE IF NOT EXISTS heart_rate_samples(id INTEGER PRIMARY KEY AUTOINCREMENT,kind INTEGER NOT NULL,bpm REAL NOT NULL,unit TEXT NOT NULL DEFAULT '',timestamp INTEGER NOT NULL,source_id TEXT NOT NULL DEFAULT '',source TEXT NOT NULL DEFAULT '',source_kind INTEGER NOT NULL DEFAULT 0,source_name TEXT NOT NULL DEFAULT '',dedupe_key TEXT UNIQUE,device_tag TEXT NOT NULL DEFAULT '',item_id INTEGER NOT NULL DEFAULT 0,event_id INTEGER NOT NULL DEFAULT 0,session_id TEXT NOT NULL DEFAULT '',confidence REAL NOT NULL DEFAULT 1,received_at INTEGER NOT NULL)");
        db.execSQL("CREATE INDEX IF NOT EXISTS heart_rate_samples_time ON heart_rate_samples(timestamp)");
        // The UNIQUE(provider,address) pair is the same key saveDevice uses to decide between
        // update and insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS connected_devices(id INTEGER PRIMARY KEY AUTOINCREMENT,provider TEXT NOT NULL,address TEXT NOT NULL,display_name TEXT NOT NULL DEFAULT '',capabilities TEXT NOT NULL DEFAULT '',state TEXT,battery INTEGER,last_seen INTEGER NOT NULL DEFAULT 0,last_sync INTEGER NOT NULL DEFAULT 0,status_detail TEXT NOT NULL DEFAULT '',UNIQUE(provider,address))");
        // The request_id primary key holds one receipt per external request. saveReceipt updates
        // that row in place as its state changes.
        db.execSQL("CREATE TABLE IF NOT EXISTS external_action_receipts(request_id TEXT PRIMARY KEY,item_id INTEGER NOT NULL,amount TEXT NOT NULL DEFAULT '',unit TEXT NOT NULL DEFAULT '',bypass_guard INTEGER NOT NULL DEFAULT 0,trusted_identity TEXT NOT NULL DEFAULT '',action_source TEXT NOT NULL DEFAULT '',gesture TEXT NOT NULL DEFAULT '',state TEXT NOT NULL,event_id INTEGER NOT NULL DEFAULT 0,attempts INTEGER NOT NULL DEFAULT 0,next_attempt INTEGER NOT NULL DEFAULT 0,last_error TEXT NOT NULL DEFAULT '',created INTEGER NOT NULL,updated INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS external_vital_transfers(id TEXT PRIMARY KEY,event_id INTEGER,kind TEXT NOT NULL,value REAL,observed_at INTEGER NOT NULL,source TEXT NOT NULL DEFAULT '',committed_at INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS safety(id INTEGER PRIMARY KEY AUTOINCREMENT,item INTEGER,created INTEGER NOT NULL,detail TEXT NOT NULL DEFAULT '')");
        db.execSQL("CREATE TABLE IF NOT EXISTS trusted_permissions(session_id TEXT PRIMARY KEY,shared_logs INTEGER NOT NULL DEFAULT 1,include_amounts INTEGER NOT NULL DEFAULT 1,include_notes INTEGER NOT NULL DEFAULT 1,include_vitals INTEGER NOT NULL DEFAULT 0,checkins INTEGER NOT NULL DEFAULT 1,safety INTEGER NOT NULL DEFAULT 1,updated INTEGER NOT NULL DEFAULT 0)");
        db.execSQL("CREATE TABLE IF NOT EXISTS trusted_pings(ping_id TEXT PRIMARY KEY,session_id TEXT NOT NULL,direction TEXT NOT NULL,state TEXT NOT NULL,response TEXT NOT NULL DEFAULT '',created INTEGER NOT NULL,expires INTEGER NOT NULL,updated INTEGER NOT NULL DEFAULT 0)");
        db.execSQL("CREATE TABLE IF NOT EXISTS safety_sessions(safety_id TEXT PRIMARY KEY,session_id TEXT NOT NULL,direction TEXT NOT NULL,state TEXT NOT NULL,started INTEGER NOT NULL,ends INTEGER NOT NULL,interval_ms INTEGER NOT NULL,last_checkin INTEGER NOT NULL,status_text TEXT NOT NULL DEFAULT '',share_item INTEGER NOT NULL DEFAULT 0,share_last_log INTEGER NOT NULL DEFAULT 0,share_amount INTEGER NOT NULL DEFAULT 0,shared_detail TEXT NOT NULL DEFAULT '',updated INTEGER NOT NULL DEFAULT 0)");
        db.execSQL(BackupImporter.INTERVAL_OVERRIDE_TRIGGER);
        // The other stores' tables are created in the same call, so they exist both after a fresh
        // install and after an upgrade.
        FriendSessionStore.createTables(db);
        SessionStore.createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Re-running onCreate adds any table or index that is missing. Because the statements here
        // use IF NOT EXISTS, tables that already exist keep the columns they have.
        onCreate(db);
    }

    // ---- small helpers ----

    public static String orEmpty(String s) {
        // Many columns are NOT NULL DEFAULT ''. Putting a Java null into them through
        // ContentValues would store NULL and fail the insert, so values pass through here first.
        return s == null ? "" : s;
    }

    public static String nullIfEmpty(String s) {
        // A blank or whitespace-only string becomes null. Anything else is returned untrimmed, so
        // " a " stays " a ".
        return s == null || s.trim().isEmpty() ? null : s;
    }

    public static String normalizeUnit(String unit) {
        return unit == null ? "" : unit.trim();
    }

    /** The code, then the detail when there is one, cut to max characters. */
    public static String formatError(String code, int max, String detail) {
        // With code "X", detail "y" and max 3, the text "X: y" has four characters and is cut to
        // "X: ". An empty detail yields just the code.
        String text = detail == null || detail.isEmpty() ? code : code + ": " + detail;
        return text.length() > max ? text.substring(0, max) : text;
    }

    static Integer intOrNull(Cursor c, int i) {
        // Cursor.getInt returns 0 for NULL, so isNull is checked first to keep "no value" apart
        // from 0.
        return c.isNull(i) ? null : c.getInt(i);
    }

    /**
     * rawQuery binds only strings, so each argument is turned into text; args(5L, 0L) gives
     * {"5","0"}. SQLite applies the INTEGER column affinity to a text operand in a comparison, so
     * "5" still matches id 5.
     */
    static String[] args(Object... values) {
        String[] out = new String[values.length];
        for (int i = 0; i < values.length; i++) out[i] = String.valueOf(values[i]);
        return out;
    }

    // ---- items ----

    public static long insertItem(SQLiteDatabase db, String name, String unit, String defaultAmount, String coverPhotoPath, int metricsReminderMinutes, long now) {
        // Static and given the database, so logItemEvent can run it inside its own transaction.
        // Returns the new row id, or -1 when SQLiteDatabase.insert fails.
        ContentValues v = new ContentValues();
        v.put("name", orEmpty(name).trim());
        v.put("unit", normalizeUnit(unit));
        v.put("default_amount", defaultAmount);
        v.put("cover_photo_path", coverPhotoPath);
        // A negative reminder interval is stored as 0.
        v.put("metrics_reminder_minutes", Math.max(0, metricsReminderMinutes));
        v.put("created", now);
        v.put("updated", now);
        return db.insert("items", null, v);
    }

    /** A timer is an item with a repeat interval. */
    public static long insertTimer(SQLiteDatabase db, String name, String unit, String defaultAmount, String coverPhotoPath, int intervalMinutes, long now) {
        // The item is inserted with a reminder interval of 0, and interval_minutes is set in a
        // second update. That update runs only when the insert returned a real id.
        long id = insertItem(db, name, unit, defaultAmount, coverPhotoPath, 0, now);
        if (id > 0) {
            ContentValues v = new ContentValues();
            v.put("interval_minutes", Math.max(0, intervalMinutes));
            db.update("items", v, "id=?", args(id));
        }
        return id;
    }

    public static void markActive(SQLiteDatabase db, long itemId) {
        // Only the active flag changes; updated is left untouched.
        ContentValues v = new ContentValues();
        v.put("active", 1);
        db.update("items", v, "id=?", args(itemId));
    }

    /** Sets items.last to the newest visible event of the item. */
    public static void touchProfile(SQLiteDatabase db, long itemId) {
        // MAX covers only visible events, and the fasting markers are hidden, so they never move
        // last. With no visible events, COALESCE stores 0. The update runs on the caller's
        // database, so it commits or rolls back with the caller's transaction.
        db.execSQL("UPDATE items SET last=COALESCE((SELECT MAX(time) FROM events WHERE item=? AND hidden=0),0),updated=? WHERE id=?",
                new Object[]{itemId, System.currentTimeMillis(), itemId});
    }

    public ItemRecord findItem(long id) {
        // Returns null when no item has this id.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT " + ITEM_COLS + " FROM items WHERE id=?", args(id))) {
            return c.moveToFirst() ? new ItemRecord(c) : null;
        }
    }

    public ItemData findReading(long id) {
        ItemRecord item = findItem(id);
        // The item id is passed on as text.
        return item == null ? null : new ItemData(String.valueOf(item.id), item.name, item.unit);
    }

    /** The item's dose spacing (minutes) and its last logged time, or null without an item. */
    public FennoLinInfo getFennoLin(long itemId) {
        ItemRecord item = findItem(itemId);
        return item == null ? null : new FennoLinInfo(item.intervalMinutes, item.latestTime);
    }

    /** Every item, by name: id, name, last log time, unit, default amount, last log's amount, cover photo. */
    public Cursor queryTimers() {
        // The caller owns the returned cursor and must close it. Items with the same name,
        // ignoring case, are kept in id order.
        return getReadableDatabase().rawQuery("SELECT " + LIST_COLS + " FROM items ORDER BY name COLLATE NOCASE,id", null);
    }

    /** Every item, newest-logged first (never-logged items last, by name), in queryTimers' columns. */
    public Cursor queryAllItems() {
        return getReadableDatabase().rawQuery("SELECT " + LIST_COLS + " FROM items ORDER BY COALESCE(last,0) DESC,name COLLATE NOCASE,id", null);
    }

    public long reminderMinutes(long itemId) {
        // Gives 0 both for a missing item and for an item without an interval.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT COALESCE(interval_minutes,0) FROM items WHERE id=?", args(itemId))) {
            return c.moveToFirst() ? c.getLong(0) : 0L;
        }
    }

    /** Arms the log's timer reminder (ReminderReceiver, as ReminderScheduler does) at the given time after its entry. */
    public void scheduleReminder(long itemId, long eventId, long at) {
        ItemRecord item = findItem(itemId);
        // The item name goes into the intent for the receiver. When the item is missing, the name
        // is "" and the alarm is still set.
        Intent intent = new Intent(context, ReminderReceiver.class).putExtra("name", item == null ? "" : item.name).putExtra("id", itemId);
        // The request code is the item id cast to int, so each item has one PendingIntent.
        // FLAG_UPDATE_CURRENT refreshes its extras, and a new call replaces the item's earlier
        // alarm. RTC_WAKEUP takes `at` as wall-clock milliseconds, and setAndAllowWhileIdle lets
        // the alarm fire during Doze. Ids beyond the int range wrap around when cast.
        context.getSystemService(AlarmManager.class).setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, at,
                PendingIntent.getBroadcast(context, (int) itemId, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
    }

    public void renameItem(String name, long itemId) {
        ContentValues v = new ContentValues();
        // name must not be null, since trim is called on it directly.
        v.put("name", name.trim());
        v.put("updated", System.currentTimeMillis());
        getWritableDatabase().update("items", v, "id=?", args(itemId));
    }

    /** The tracker editor's save: unit, default amount and minimum time (the timer reminder's interval). */
    public void updateItemDefaults(long itemId, String unit, String defaultAmount, int intervalMinutes) {
        ContentValues v = new ContentValues();
        v.put("unit", normalizeUnit(unit));
        // default_amount is stored as given, with no normalizing; only the unit is trimmed.
        v.put("default_amount", defaultAmount);
        v.put("interval_minutes", Math.max(0, intervalMinutes));
        v.put("updated", System.currentTimeMillis());
        getWritableDatabase().update("items", v, "id=?", args(itemId));
    }

    public void updateMode(long itemId, String mode, String detail) {
        ContentValues v = new ContentValues();
        // mode is stored as given; only the detail is mapped from null to "".
        v.put("mode", mode);
        v.put("mode_detail", orEmpty(detail));
        v.put("updated", System.currentTimeMillis());
        getWritableDatabase().update("items", v, "id=?", args(itemId));
    }

    /** The log type updateMode stored: FASTING or STANDARD. */
    public String getMode(long itemId) {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT mode FROM items WHERE id=?", args(itemId))) {
            // A missing item also reads as STANDARD, the column's default.
            return c.moveToFirst() ? c.getString(0) : "STANDARD";
        }
    }

    /** The heart rate waiting to go with the item's next log. */
    public void updateVitalReading(long itemId, int bpm, long observedAt, String source) {
        ContentValues v = new ContentValues();
        // Only the heart-rate columns are set here; the respiratory-rate columns are left as they
        // were. A negative observedAt is stored as 0. The next log's insertEvent clears all six
        // pending columns.
        v.put("next_heart_rate", bpm);
        v.put("next_heart_rate_observed_at", Math.max(0L, observedAt));
        v.put("next_heart_rate_source", DoseRecord.normalizeSource(source));
        getWritableDatabase().update("items", v, "id=?", args(itemId));
    }

    public boolean hasActiveFast(long itemId) {
        EventRecord last = findLastMarker(itemId);
        // A fast is open when the newest marker, ordered by time then id, is a start. A later
        // FAST_END closes it, and an item with no markers has no open fast.
        return last != null && "FAST_START".equals(last.title);
    }

    EventRecord findLastMarker(long itemId) {
        // Markers are looked up without a hidden filter, because insertEvent stores every marker
        // with hidden=1.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT " + EVENT_COLS + " FROM events WHERE item=? AND type IN ('FAST_START','FAST_END') ORDER BY time DESC,id DESC LIMIT 1", args(itemId))) {
            return c.moveToFirst() ? new EventRecord(c) : null;
        }
    }

    // ---- generic column access (table and column come from the caller's code) ----

    public String readString(long id, String table, String column, String fallback, boolean unusedFlag) {
        // table and column are pasted into the SQL, so they must be identifiers from code. The
        // fallback is returned both when no row exists and when the value is NULL.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT " + column + " FROM " + table + " WHERE id=?", args(id))) {
            return c.moveToFirst() && !c.isNull(0) ? c.getString(0) : fallback;
        }
    }

    /** Writes value and returns the value it replaced, or null when no such row exists. */
    public String replaceColumnValue(long id, String table, String column, String value, boolean touchUpdated) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        // The read and the write share one transaction, so the value returned is the one this
        // update replaced.
        try {
            String old;
            // COALESCE makes a NULL old value come back as "", which leaves null free to mean "no
            // such row".
            try (Cursor c = db.rawQuery("SELECT COALESCE(" + column + ",'') FROM " + table + " WHERE id=?", args(id))) {
                if (!c.moveToFirst()) return null;
                old = c.getString(0);
            }
            ContentValues v = new ContentValues();
            v.put(column, value);
            // touchUpdated assumes the table has an updated column; otherwise the update fails.
            if (touchUpdated) v.put("updated", System.currentTimeMillis());
            db.update(table, v, "id=?", args(id));
            db.setTransactionSuccessful();
            return old;
        } finally {
            db.endTransaction();
        }
    }

    public void updateField(long id, String table, String column, String value, boolean touchUpdated) {
        // The replaced value is discarded.
        replaceColumnValue(id, table, column, value, touchUpdated);
    }

    /** Deletes the entry (deleteEvent) and hands back its photo name, "" without one, for PhotoStore.delete. */
    public String findPhotoPath(long eventId) {
        // The photo name has to be read before deleteEvent runs, because the row is gone
        // afterwards.
        String photo = readString(eventId, "events", "photo_path", "", true);
        deleteEvent(eventId);
        return photo;
    }

    // ---- events ----

    public long insertEvent(SQLiteDatabase db, long itemId, long time, String amount, String unit, String note, Integer heartRate, Integer secondValue, Integer thirdValue, Integer fourthValue, Double decimalValue, String tags, long now) {
        // Runs on the caller's database without a transaction of its own, so a caller's
        // transaction covers the event row, its snapshot and touchProfile together.
        ContentValues v = new ContentValues();
        v.put("item", itemId);
        v.put("time", time);
        // Amounts are stored in normalized form, and a null amount becomes "" first.
        v.put("amount", TimeFormat.normalizeAmount(orEmpty(amount)));
        v.put("unit", normalizeUnit(unit));
        v.put("note", orEmpty(note).trim());
        v.put("tags", orEmpty(tags).trim());
        v.put("created", now);
        v.put("updated", now);
        long id = db.insert("events", null, v);
        // A snapshot row is written only when at least one vital is given. It is stored under
        // phase EVENT with source MANUAL.
        if (id > 0 && (heartRate != null || secondValue != null || thirdValue != null || fourthValue != null || decimalValue != null)) {
            // toVitalValues takes the event id and the phase from its own parameters, and the
            // snapshot gets duration 0.
            insertVitalRow(db, toVitalValues(new DoseRecord(id, "EVENT", time, heartRate, secondValue, thirdValue, fourthValue, decimalValue, "", "", "MANUAL", "", now, now), id, "EVENT", 0L, now));
        }
        if (id > 0) touchProfile(db, itemId);
        return id;
    }

    /** A fasting marker: type FAST_START or FAST_END with its state. */
    public long insertEvent(long itemId, long time, String type, String state, long now) {
        ContentValues v = new ContentValues();
        v.put("item", itemId);
        v.put("time", time);
        v.put("type", type);
        v.put("state", state);
        // hidden=1 keeps markers out of the visible lists, touchProfile's MAX, hiddenCount and the
        // CSV export. That is also why touchProfile is not called here.
        v.put("hidden", 1);
        v.put("created", now);
        v.put("updated", now);
        return getWritableDatabase().insert("events", null, v);
    }

    /**
     * A log with its vital snapshots (during and before), in one transaction; the item's last-log
     * time follows its newest visible log.
     */
    public long insertEvent(long itemId, long time, String amount, String unit, String note, DoseRecord during, DoseRecord before, long now, String photoPath, boolean touchItem) {
        SQLiteDatabase db = getWritableDatabase();
        // Every step up to touchProfile commits or rolls back as one unit.
        db.beginTransaction();
        try {
            ContentValues v = new ContentValues();
            v.put("item", itemId);
            v.put("time", time);
            v.put("amount", TimeFormat.normalizeAmount(orEmpty(amount)));
            v.put("unit", normalizeUnit(unit));
            v.put("note", orEmpty(note).trim());
            v.put("photo_path", nullIfEmpty(photoPath));
            v.put("created", now);
            v.put("updated", now);
            long id = db.insert("events", null, v);
            // Returning without setTransactionSuccessful makes endTransaction roll back, so
            // nothing of this call remains.
            if (id <= 0) return -1L;
            // during is stored under phase EVENT and before under phase BEFORE. Readings without
            // values are skipped, so no empty rows are created.
            if (during != null && during.hasValues()) insertVitalRow(db, toVitalValues(during, id, "EVENT", 0L, now));
            if (before != null && before.hasValues()) insertVitalRow(db, toVitalValues(before, id, "BEFORE", 0L, now));
            // The heart rate waiting for this item's next log has now been used.
            ContentValues clear = new ContentValues();
            clear.putNull("next_heart_rate");
            clear.putNull("next_heart_rate_observed_at");
            clear.putNull("next_heart_rate_source");
            clear.putNull("next_respiratory_rate");
            clear.putNull("next_respiratory_rate_observed_at");
            clear.putNull("next_respiratory_rate_source");
            db.update("items", clear, "id=?", args(itemId));
            // The log's live connections get their copy (edits and deletes follow in updateEvent and deleteEvent).
            FriendSessionStore.shareEventWithSessions(db, itemId, id, time, orEmpty(amount), normalizeUnit(unit), orEmpty(note), now);
            // touchProfile runs after the insert so last can include this log. A backdated log
            // leaves last at the newer log's time.
            touchProfile(db, itemId);
            db.setTransactionSuccessful();
            return id;
        } finally {
            db.endTransaction();
        }
    }

    /** A new log and its first entry, in one transaction: the log's id and the entry's id. */
    public ResultPair logItemEvent(String name, String unit, String amount, String defaultAmount, long intervalMinutes, String coverPhotoPath, long time, String note, DoseRecord during, DoseRecord before, long now, String photoPath) {
        SQLiteDatabase db = getWritableDatabase();
        // insertEvent opens its own transaction on the same database, and that transaction nests
        // inside this one. Only this outer transaction's outcome commits.
        db.beginTransaction();
        try {
            // A blank cover photo path is stored as NULL.
            long itemId = insertTimer(db, name, unit, defaultAmount, nullIfEmpty(coverPhotoPath), (int) intervalMinutes, now);
            // When the item insert fails, nothing was written and the method returns null.
            if (itemId <= 0) return null;
            long eventId = insertEvent(itemId, time, amount, unit, note, during, before, now, photoPath, true);
            // When the entry fails, the transaction is not marked successful, so the new item is
            // rolled back too. The returned pair then carries an entry id of 0 or less.
            if (eventId > 0) db.setTransactionSuccessful();
            return new ResultPair(itemId, eventId);
        } finally {
            db.endTransaction();
        }
    }

    public EventRecord getEvent(long id) {
        // Finds an event of any type, whether hidden or not.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT " + EVENT_COLS + " FROM events WHERE id=?", args(id))) {
            return c.moveToFirst() ? new EventRecord(c) : null;
        }
    }

    /** The item's visible logs, oldest first. */
    public ArrayList<EventRecord> eventsFor(long itemId) {
        // type='' leaves out the fasting markers, and hidden=0 leaves out the entries hidden from
        // history.
        return eventsWhere("item=? AND hidden=0 AND type=''", args(itemId));
    }

    public ArrayList<EventRecord> getEventsInRange(long itemId, long from, long to) {
        // The range is half-open: from is included and to is excluded.
        return eventsWhere("item=? AND hidden=0 AND type='' AND time>=? AND time<?", args(itemId, from, to));
    }

    ArrayList<EventRecord> eventsWhere(String where, String[] whereArgs) {
        ArrayList<EventRecord> list = new ArrayList<>();
        // The caller's where text must use ? placeholders that match whereArgs. Rows come back
        // oldest first, with ties on time going to the lower id first.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT " + EVENT_COLS + " FROM events WHERE " + where + " ORDER BY time,id", whereArgs)) {
            while (c.moveToNext()) list.add(new EventRecord(c));
        }
        return list;
    }

    public EventRecord findLastEvent(long itemId) {
        // All of the item's visible logs are loaded just to take the last one, which is the newest
        // by time and then id. Returns null when the item has none.
        ArrayList<EventRecord> events = eventsFor(itemId);
        return events.isEmpty() ? null : events.get(events.size() - 1);
    }

    /** The widget's total line for an item: the amounts logged since the start of today. */
    public AverageSnapshot summarize(long itemId, long now, String unit) {
        // The end bound Long.MAX_VALUE means logs dated later than now still count toward today's
        // total.
        return new AverageSnapshot(AmountSummary.fromRecords(getEventsInRange(itemId, TimeFormat.startOfDay(now), Long.MAX_VALUE), unit).formatLines());
    }

    /** The newest visible log of the item the given event belongs to, or 0. */
    public long getLastEventId(long eventId) {
        EventRecord event = getEvent(eventId);
        // Returns 0 when the given event does not exist.
        return event == null ? 0L : getLatestEventId(event.itemId);
    }

    public long getLatestEventId(long itemId) {
        EventRecord last = findLastEvent(itemId);
        return last == null ? 0L : last.id;
    }

    public void setEventTime(long eventId, long time) {
        // The event is read first so that touchProfile knows its item. A missing event changes
        // nothing. The time update and touchProfile run as separate statements, outside any
        // transaction.
        EventRecord event = getEvent(eventId);
        if (event == null) return;
        ContentValues v = new ContentValues();
        v.put("time", time);
        v.put("updated", System.currentTimeMillis());
        SQLiteDatabase db = getWritableDatabase();
        db.update("events", v, "id=?", args(eventId));
        touchProfile(db, event.itemId);
    }

    public void setHidden(long eventId, boolean hidden) {
        // Hiding the newest log makes touchProfile fall back to the previous visible one. With
        // logs at 10:00 and 12:00, hiding 12:00 sets last to 10:00, and showing it again restores
        // 12:00.
        EventRecord event = getEvent(eventId);
        if (event == null) return;
        ContentValues v = new ContentValues();
        v.put("hidden", hidden ? 1 : 0);
        v.put("updated", System.currentTimeMillis());
        SQLiteDatabase db = getWritableDatabase();
        db.update("events", v, "id=?", args(eventId));
        touchProfile(db, event.itemId);
    }

    public int hiddenCount() {
        // Counts hidden plain logs only; markers are excluded by type=''.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT COUNT(*) FROM events WHERE hidden=1 AND type=''", null)) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    /** The entries hidden from history, oldest first. */
    public ArrayList<EventRecord> hiddenEvents() {
        return eventsWhere("hidden=1 AND type=''", null);
    }

    public void markDone(long eventId) {
        ContentValues v = new ContentValues();
        v.put("done", 1);
        // Only the done flag changes; updated is left untouched.
        getWritableDatabase().update("events", v, "id=?", args(eventId));
    }

    /** After a log sheet's save: the log keeps the unit, and the amount when it is one, for its next entry. */
    public void updateEventDetails(long itemId, String amount, String unit) {
        ContentValues v = new ContentValues();
        // The amount becomes the new default only when it is non-blank and passes
        // TimeFormat.isValidAmount; otherwise the old default stays. The unit is always written,
        // even when blank.
        if (!orEmpty(amount).trim().isEmpty() && TimeFormat.isValidAmount(amount)) v.put("default_amount", TimeFormat.normalizeAmount(amount));
        v.put("unit", normalizeUnit(unit));
        v.put("updated", System.currentTimeMillis());
        getWritableDatabase().update("items", v, "id=?", args(itemId));
    }

    public void updateEvent(long eventId, String amount, String unit, String note) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues v = new ContentValues();
        // Unlike insertEvent, the note is stored untrimmed here.
        v.put("amount", TimeFormat.normalizeAmount(orEmpty(amount)));
        v.put("unit", normalizeUnit(unit));
        v.put("note", orEmpty(note));
        v.put("updated", System.currentTimeMillis());
        db.update("events", v, "id=?", args(eventId));
        // The event update and the shared-copy update run as separate statements, outside a
        // transaction.
        FriendSessionStore.updateSharedEntries(db, eventId, orEmpty(amount), normalizeUnit(unit), orEmpty(note), null, System.currentTimeMillis());
    }

    /** Edits a log and the vitals taken with it. */
    public void updateEntry(long eventId, String amount, String unit, String note, Integer heartRate, Integer secondValue, Integer thirdValue, Integer fourthValue, Double decimalValue, String tags) {
        SQLiteDatabase db = getWritableDatabase();
        long now = System.currentTimeMillis();
        db.beginTransaction();
        try {
            // A missing event returns before anything is written, so the transaction simply ends.
            EventRecord event = getEvent(eventId);
            if (event == null) return;
            ContentValues v = new ContentValues();
            v.put("amount", orEmpty(amount));
            v.put("unit", normalizeUnit(unit));
            v.put("note", orEmpty(note));
            v.put("tags", orEmpty(tags));
            v.put("updated", now);
            db.update("events", v, "id=?", args(eventId));
            // The existing EVENT snapshot supplies the source, source detail and creation time, so
            // an edit keeps where the reading came from. A new snapshot gets MANUAL and now.
            DoseRecord old = findVital("EVENT", eventId);
            DoseRecord reading = new DoseRecord(eventId, "EVENT", event.timestamp, heartRate, secondValue, thirdValue, fourthValue, decimalValue, "", "",
                    old == null ? "MANUAL" : old.source, old == null ? "" : old.sourceDetail, old == null ? now : old.createdAt, now);
            // The snapshot is written when one already existed or when the edit carries values.
            // Clearing every value therefore overwrites the old snapshot with NULLs rather than
            // deleting it. The snapshot keeps the event's timestamp.
            if (old != null || reading.hasValues()) insertVitalRow(db, toVitalValues(reading, eventId, "EVENT", 0L, now));
            FriendSessionStore.updateSharedEntries(db, eventId, orEmpty(amount), normalizeUnit(unit), orEmpty(note), null, now);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Deletes the event; its snapshots go with it, and the friend copies are withdrawn. */
    public void deleteEvent(long eventId) {
        // The event is read before the delete because its item id is needed for touchProfile
        // afterwards.
        EventRecord event = getEvent(eventId);
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            // Queuing the friend withdrawal inside the same transaction as the delete means both
            // happen or neither does. The cascade removes the event's snapshots.
            FriendSessionStore.enqueueDeleteForLocalEvent(db, eventId);
            db.delete("events", "id=?", args(eventId));
            // For a missing event the delete matches no rows, and touchProfile is skipped.
            if (event != null) touchProfile(db, event.itemId);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** A log (or draft entry) named by its id in text form. */
    public void deleteLog(String eventId) {
        // Long.parseLong throws NumberFormatException when the text is not a number.
        deleteEvent(Long.parseLong(eventId));
    }

    /** Each hidden log, with its photo file name ("" without one) and its item's name. */
    public ArrayList<CredentialHolder> getAllPhotos() {
        ArrayList<CredentialHolder> list = new ArrayList<>();
        // Every hidden plain log is returned, with or without a photo. EVENT_COLS maps a NULL
        // photo_path to "", so the photo name is never null here.
        for (EventRecord e : eventsWhere("hidden=1 AND type=''", null)) {
            // findItem runs once per hidden log, and a missing item gives an empty name.
            ItemRecord item = findItem(e.itemId);
            list.add(new CredentialHolder(e, e.photoPath, item == null ? "" : item.name));
        }
        return list;
    }

    /** Marks the event's item as the one the live timer shows first. */
    public void setPrimaryEvent(long eventId) {
        EventRecord event = getEvent(eventId);
        // The preference stores the event's item id, not the event id. A missing event leaves the
        // preference unchanged.
        if (event != null) LiveTimerNotifications.getPrefs(context).edit().putLong("primary_item_id", event.itemId).apply();
    }

    // ---- vital snapshots ----

    public static ContentValues toVitalValues(DoseRecord r, long eventId, String phase, long duration, long now) {
        // event_id and phase come from the parameters rather than from r. A negative duration is
        // stored as 0.
        ContentValues v = new ContentValues();
        v.put("event_id", eventId);
        v.put("phase", phase);
        v.put("time", r.timeMillis);
        v.put("duration", Math.max(0L, duration));
        v.put("heart_rate", r.firstReading);
        v.put("second_value", r.secondReading);
        v.put("third_value", r.thirdReading);
        v.put("fourth_value", r.fourthReading);
        v.put("decimal_value", r.decimalReading);
        v.put("note", orEmpty(r.note));
        v.put("tags", orEmpty(r.tags));
        v.put("source", r.source);
        v.put("source_detail", r.sourceDetail);
        // A replaced snapshot keeps its original creation time when r carries one. A createdAt of
        // 0 or less falls back to now.
        v.put("created", r.createdAt > 0 ? r.createdAt : now);
        v.put("updated", now);
        return v;
    }

    public static long insertVitalRow(SQLiteDatabase db, ContentValues values) {
        // With CONFLICT_REPLACE, SQLite deletes an existing row with the same (event_id, phase)
        // and inserts a new one, so the snapshot's id changes. Returns the new row id, or -1 on
        // failure.
        return db.insertWithOnConflict("metric_snapshots", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** A reading built with its event id in the first field and its phase as type. */
    public long insertVital(DoseRecord r) {
        // r.updatedAt serves as now, so it also becomes created when r.createdAt is 0 or less.
        return insertVitalRow(getWritableDatabase(), toVitalValues(r, r.durationMillis, r.type, 0L, r.updatedAt));
    }

    public DoseRecord findVital(String phase, long eventId) {
        // The bind order is eventId then phase, matching the placeholders, even though the method
        // takes phase first.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT " + VITAL_COLS + " FROM metric_snapshots WHERE event_id=? AND phase=?", args(eventId, phase))) {
            if (!c.moveToFirst()) return null;
            // The decimal value is checked for NULL because Cursor.getDouble returns 0 for NULL.
            // The four integer readings go through intOrNull for the same reason.
            return new DoseRecord(c.getLong(0), c.getString(1), c.getLong(2), intOrNull(c, 3), intOrNull(c, 4), intOrNull(c, 5), intOrNull(c, 6),
                    c.isNull(7) ? null : c.getDouble(7), c.getString(8), c.getString(9), c.getString(10), c.getString(11), c.getLong(12), c.getLong(13));
        }
    }

    /** The stored readings of the visible entries, newest first; each carries its event id in durationMillis. */
    public ArrayList<DoseRecord> visibleVitals() {
        ArrayList<DoseRecord> list = new ArrayList<>();
        // All phases are included, BEFORE as well as EVENT. Snapshots of hidden events, which
        // include every marker, are left out.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT " + VITAL_COLS + " FROM metric_snapshots WHERE event_id IN (SELECT id FROM events WHERE hidden=0) ORDER BY time DESC,id DESC", null)) {
            while (c.moveToNext()) {
                list.add(new DoseRecord(c.getLong(0), c.getString(1), c.getLong(2), intOrNull(c, 3), intOrNull(c, 4), intOrNull(c, 5), intOrNull(c, 6),
                        c.isNull(7) ? null : c.getDouble(7), c.getString(8), c.getString(9), c.getString(10), c.getString(11), c.getLong(12), c.getLong(13)));
            }
        }
        return list;
    }

    // ---- heart-rate samples ----

    public long insertSample(HeartRateSample s) {
        ContentValues v = new ContentValues();
        v.put("kind", s.kind);
        v.put("bpm", s.bpm);
        v.put("unit", s.unit);
        v.put("timestamp", s.timestamp);
        v.put("source_id", s.sourceId);
        v.put("source", s.source);
        v.put("source_kind", s.sourceKind);
        v.put("source_name", s.sourceName);
        v.put("dedupe_key", s.dedupeKey);
        v.put("device_tag", s.deviceTag);
        v.put("item_id", s.itemId);
        v.put("event_id", s.eventId);
        v.put("session_id", s.sessionId);
        v.put("confidence", s.confidence);
        v.put("received_at", s.receivedAt);
        // A sample whose dedupe_key already exists is dropped: the first row stays, and the call
        // returns -1.
        return getWritableDatabase().insertWithOnConflict("heart_rate_samples", null, v, SQLiteDatabase.CONFLICT_IGNORE);
    }

    public HeartRateSample getLatestHeartRate() {
        // The newest sample is chosen by measurement timestamp, not by when it was received, and
        // samples of every kind are considered.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT " + SAMPLE_COLS + " FROM heart_rate_samples ORDER BY timestamp DESC,id DESC LIMIT 1", null)) {
            return c.moveToFirst() ? new HeartRateSample(c) : null;
        }
    }

    /** The stored heart rate taken nearest to the time, within HEART_RATE_WINDOW_MS, or null. */
    public Integer latestHeartRate(long time) {
        // BETWEEN includes both ends, and the sample nearest in time wins, with ties going to the
        // higher id. For time 1,000,000 the window is 700,000 to 1,300,000, and samples at 900,000
        // and 1,050,000 differ by 100,000 and 50,000, so the second one is chosen.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT bpm FROM heart_rate_samples WHERE timestamp BETWEEN ? AND ? ORDER BY ABS(timestamp-?),id DESC LIMIT 1",
                args(time - HEART_RATE_WINDOW_MS, time + HEART_RATE_WINDOW_MS, time))) {
            // bpm is stored as REAL and rounded to the nearest integer, so 72.5 becomes 73.
            return c.moveToFirst() ? (int) Math.round(c.getDouble(0)) : null;
        }
    }

    /** Samples with start <= timestamp < end, oldest first. */
    public HeartRateQueryResult queryRange(long start, long end) {
        ArrayList<HeartRateSample> samples = new ArrayList<>();
        // The range is half-open, and samples come back oldest first.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT " + SAMPLE_COLS + " FROM heart_rate_samples WHERE timestamp>=? AND timestamp<? ORDER BY timestamp,id", args(start, end))) {
            while (c.moveToNext()) samples.add(new HeartRateSample(c));
        }
        return new HeartRateQueryResult(samples);
    }

    // ---- connected devices ----

    public long saveDevice(DeviceEntry d) {
        StringBuilder caps = new StringBuilder();
        // Capabilities are stored as comma-joined enum names, such as "A,B", and an empty set
        // gives "". Every element must be an enum, since each one is cast to Enum.
        for (Object cap : d.capabilities) {
            if (caps.length() > 0) caps.append(',');
            caps.append(((Enum) cap).name());
        }
        ContentValues v = new ContentValues();
        v.put("provider", d.provider.trim());
        v.put("address", d.address.trim());
        v.put("display_name", orEmpty(d.displayName));
        v.put("capabilities", caps.toString());
        v.put("state", String.valueOf(d.state));
        v.put("battery", d.battery);
        v.put("last_seen", d.lastSeen);
        v.put("last_sync", d.lastSync);
        v.put("status_detail", orEmpty(d.statusDetail));
        SQLiteDatabase db = getWritableDatabase();
        // The trimmed provider and address decide between update and insert. When a row matched,
        // d.id is returned as passed in. Otherwise the new row id is returned, or -1 when the
        // insert fails.
        if (db.update("connected_devices", v, "provider=? AND address=?", new String[]{d.provider.trim(), d.address.trim()}) > 0) return d.id;
        return db.insert("connected_devices", null, v);
    }

    // ---- external action receipts ----

    /**
     * Logs the external request once: a receipt already LOGGED answers with its event again, a
     * missing item answers TARGET_MISSING, and without bypassGuard a log whose interval since its
     * last log is still running answers INTERVAL_GUARD. An insert that fails leaves the receipt
     * QUEUED for the worker.
     */
    public synchronized ActionResult logAction(String requestId, long itemId, String amount, String unit, boolean bypassGuard, String trustedIdentity, String actionSource, String gesture) {
        // synchronized serializes calls on this helper instance, so two deliveries of the same
        // request cannot both pass this check and both insert. Only a LOGGED receipt
        // short-circuits; a receipt in any other state is evaluated again.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT state,event_id FROM external_action_receipts WHERE request_id=?", new String[]{requestId})) {
            if (c.moveToFirst() && "LOGGED".equals(c.getString(0))) {
                EventRecord done = getEvent(c.getLong(1));
                // If the logged event has since been deleted, getEvent returns null and the
                // request falls through and logs again.
                if (done != null) return new ActionResult("LOGGED", done.id, findItem(done.itemId), done.amount, done.unit);
            }
        }
        ItemRecord item = findItem(itemId);
        long now = System.currentTimeMillis();
        if (item == null) {
            saveReceipt(requestId, itemId, amount, unit, bypassGuard, trustedIdentity, actionSource, gesture, "TARGET_MISSING", 0L, "", now);
            return new ActionResult("TARGET_MISSING", 0L, null, amount, unit);
        }
        // The guard uses the window that IntervalFormat.computeWindow derives from the item's
        // interval and last log time. bypassGuard skips the check.
        if (!bypassGuard && IntervalFormat.computeWindow(item.intervalMinutes, item.latestTime, now).isActive()) {
            saveReceipt(requestId, itemId, amount, unit, bypassGuard, trustedIdentity, actionSource, gesture, "INTERVAL_GUARD", 0L, "", now);
            return new ActionResult("INTERVAL_GUARD", 0L, item, amount, unit);
        }
        // A blank unit falls back to the item's unit. unit must not be null.
        String logUnit = unit.isEmpty() ? item.unit : unit;
        // The log is stamped with now and carries no vitals. insertEvent still clears the item's
        // pending vitals and shares the entry.
        long eventId = insertEvent(itemId, now, amount, logUnit, "", null, null, now, "", true);
        if (eventId <= 0) {
            // The receipt stays QUEUED with error insert_failed. A newly inserted receipt gets
            // next_attempt now, so getDueRequests returns it on the next run.
            saveReceipt(requestId, itemId, amount, unit, bypassGuard, trustedIdentity, actionSource, gesture, "QUEUED", 0L, "insert_failed", now);
            return new ActionResult("QUEUED", 0L, item, amount, unit);
        }
        saveReceipt(requestId, itemId, amount, unit, bypassGuard, trustedIdentity, actionSource, gesture, "LOGGED", eventId, "", now);
        // The reply carries the normalized amount and the unit actually used, while the receipt
        // keeps the request's raw amount and unit.
        return new ActionResult("LOGGED", eventId, item, TimeFormat.normalizeAmount(amount), logUnit);
    }

    void saveReceipt(String requestId, long itemId, String amount, String unit, boolean bypassGuard, String trustedIdentity, String actionSource, String gesture, String state, long eventId, String error, long now) {
        // This is an upsert on request_id. An existing receipt keeps its attempts, next_attempt
        // and created values and has the remaining fields overwritten.
        SQLiteDatabase db = getWritableDatabase();
        ContentValues v = new ContentValues();
        v.put("item_id", itemId);
        v.put("amount", amount);
        v.put("unit", unit);
        v.put("bypass_guard", bypassGuard ? 1 : 0);
        v.put("trusted_identity", trustedIdentity);
        v.put("action_source", actionSource);
        v.put("gesture", gesture);
        v.put("state", state);
        v.put("event_id", eventId);
        v.put("last_error", error);
        v.put("updated", now);
        if (db.update("external_action_receipts", v, "request_id=?", new String[]{requestId}) > 0) return;
        // Only a new receipt gets these fields. attempts takes its default of 0, and next_attempt
        // is set to now, so the receipt is due at once.
        v.put("request_id", requestId);
        v.put("next_attempt", now);
        v.put("created", now);
        db.insert("external_action_receipts", null, v);
    }

    public synchronized void queueAction(String requestId, long itemId, String amount, String unit, boolean bypassGuard, String trustedIdentity, String actionSource, String gesture, String error) {
        // The error is cut to 240 characters with no detail, so a 300-character message keeps its
        // first 240.
        saveReceipt(requestId, itemId, amount, unit, bypassGuard, trustedIdentity, actionSource, gesture, "QUEUED", 0L, formatError(error, 240, ""), System.currentTimeMillis());
    }

    /**
     * Counts the attempt and leaves the receipt due: the spacing between attempts is the worker's
     * WorkManager backoff, whose retry run must find it.
     */
    public synchronized void recordFailure(String requestId, String error) {
        long now = System.currentTimeMillis();
        // Only QUEUED receipts are counted; receipts in any other state are left as they are.
        // next_attempt is set to now, so the receipt stays due.
        getWritableDatabase().execSQL("UPDATE external_action_receipts SET attempts=attempts+1,next_attempt=?,last_error=?,updated=? WHERE request_id=? AND state='QUEUED'",
                new Object[]{now, formatError(error, 240, ""), now, requestId});
    }

    /** Queued receipts due by now, each in logAction's parameter order, then the attempt count. */
    public ArrayList<String[]> getDueRequests(long now) {
        ArrayList<String[]> rows = new ArrayList<>();
        // Every column is read as text, so bypass_guard comes back as "0" or "1", and attempts
        // sits at index 8. The oldest receipts come first.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT request_id,item_id,amount,unit,bypass_guard,trusted_identity,action_source,gesture,attempts FROM external_action_receipts WHERE state='QUEUED' AND next_attempt<=? ORDER BY created", args(now))) {
            while (c.moveToNext()) {
                String[] row = new String[9];
                for (int i = 0; i < 9; i++) row[i] = c.getString(i);
                rows.add(row);
            }
        }
        return rows;
    }

    // ---- export ----

    /** Every table a backup carries, under the names BackupImporter reads. */
    public JSONObject backupJson() throws JSONException {
        JSONObject root = new JSONObject();
        // Each pair holds the JSON key first and the table name second; a few keys differ from
        // their tables, such as external_vital_transfers_committed. Every listed table must exist,
        // because SQLite rejects a query on an unknown table and the resulting exception ends the
        // export.
        String[][] tables = {{"items", "items"}, {"events", "events"}, {"metric_snapshots", "metric_snapshots"},
                {"external_vital_transfers_committed", "external_vital_transfers"}, {"perf_sessions", "perf_session"},
                {"perf_events", "perf_event"}, {"perf_physiology", "perf_physiology"}, {"perf_recovery", "perf_recovery"},
                {"perf_subjective", "perf_subjective"}, {"perf_attachments", "perf_attachment"}, {"rocket_matches", "rocket_match"},
                {"safety", "safety"}};
        for (String[] t : tables) root.put(t[0], tableJson(t[1]));
        return root;
    }

    /** The export file (fennolin-export.csv): one row per visible log entry, oldest first. */
    public String exportData() {
        // Each entry is joined to its item's name. Hidden entries and fasting markers are left
        // out.
        StringBuilder csv = new StringBuilder("log,time,amount,unit,note\n");
        try (Cursor c = getReadableDatabase().rawQuery("SELECT i.name,e.time,e.amount,e.unit,e.note FROM events e JOIN items i ON i.id=e.item WHERE e.hidden=0 AND e.type='' ORDER BY e.time,e.id", null)) {
            while (c.moveToNext()) {
                // Instant.toString writes the time as ISO-8601 in UTC, so 0 becomes
                // 1970-01-01T00:00:00Z.
                csv.append(csvField(c.getString(0))).append(',').append(java.time.Instant.ofEpochMilli(c.getLong(1))).append(',')
                        .append(csvField(c.getString(2))).append(',').append(csvField(c.getString(3))).append(',').append(csvField(c.getString(4))).append('\n');
            }
        }
        return csv.toString();
    }

    static String csvField(String value) {
        String text = orEmpty(value);
        // A field is quoted when it contains a quote, a comma, a CR or an LF, and inner quotes are
        // doubled: He said "hi" becomes "He said ""hi""". (?s) lets . match line breaks, so a note
        // with a newline is caught.
        return text.matches("(?s).*[\",\r\n].*") ? "\"" + text.replace("\"", "\"\"") + "\"" : text;
    }

    JSONArray tableJson(String table) throws JSONException {
        JSONArray rows = new JSONArray();
        // Rows come back in rowid order. The tables created here all have a rowid, including those
        // with a TEXT primary key.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT * FROM " + table + " ORDER BY rowid", null)) {
            while (c.moveToNext()) {
                JSONObject row = new JSONObject();
                for (int i = 0; i < c.getColumnCount(); i++) {
                    // Each cell's type is read row by row, because SQLite types values per cell
                    // rather than per column.
                    switch (c.getType(i)) {
                        // JSONObject.NULL keeps the key in the output; putting a Java null would
                        // remove the mapping instead.
                        case Cursor.FIELD_TYPE_NULL: row.put(c.getColumnName(i), JSONObject.NULL); break;
                        case Cursor.FIELD_TYPE_INTEGER: row.put(c.getColumnName(i), c.getLong(i)); break;
                        case Cursor.FIELD_TYPE_FLOAT: row.put(c.getColumnName(i), c.getDouble(i)); break;
                        default: row.put(c.getColumnName(i), c.getString(i)); break;
                    }
                }
                rows.put(row);
            }
        }
        return rows;
    }
}
