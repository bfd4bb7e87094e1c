/*
 * Keeps a shared_entries table in step with local events that belong to a shared session.
 * insertSharedEntry looks up the session, participant and label linked to the local item in
 * shared_sessions. Only when such a row exists does it insert an entry, with a random UUID as
 * event_id and the joint fields cleared. updateSharedEntry rewrites amount, unit, note and,
 * optionally, the time of entries linked to a local event id.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.UUID;

public abstract class SharedEntries {

   public static void insertSharedEntry(SQLiteDatabase db, long groupId, long localEventId, long occurredAtMillis, String amountIu, String unit, String note, long createdAtMillis) {
      // Only the first matching session row is used; if the item has no shared session, nothing is
      // written.
      Cursor sharedCursor = db.rawQuery("SELECT session_id,local_participant_id,local_label FROM shared_sessions WHERE local_item_id=?", new String[]{String.valueOf(groupId)});
      try {
         if (sharedCursor.moveToFirst()) {
            ContentValues values = new ContentValues();
            values.put("event_id", UUID.randomUUID().toString());
            values.put("session_id", sharedCursor.getString(0));
            values.put("participant_id", sharedCursor.getString(1));
            values.put("participant_label", sharedCursor.getString(2));
            values.put("local_event_id", Long.valueOf(localEventId));
            values.put("amount", TimeFormat.normalizeAmount(amountIu));
            // A null unit or note is stored as an empty string and any other value is trimmed, the
            // same way updateSharedEntry handles them.
            values.put("unit", unit == null ? "" : unit.trim());
            values.put("note", note == null ? "" : note.trim());
            values.put("occurred", Long.valueOf(occurredAtMillis));
            values.put("created", Long.valueOf(createdAtMillis));
            values.put("joint_id", "");
            values.put("joint_requested", 0);
            values.put("joint_confirmed", 0);
            // If the row breaks a unique constraint, the existing row stays and nothing is inserted.
            db.insertWithOnConflict("shared_entries", null, values, SQLiteDatabase.CONFLICT_IGNORE);
         }
      } finally {
         sharedCursor.close();
      }
   }

   public static void updateSharedEntry(SQLiteDatabase db, long entryId, String amountIu, String unit, String note, Long occurredAtMillis) {
      ContentValues values = new ContentValues();
      values.put("amount", TimeFormat.normalizeAmount(amountIu));
      values.put("unit", unit == null ? "" : unit.trim());
      values.put("note", note == null ? "" : note.trim());
      // A null time leaves the stored occurred value unchanged.
      if (occurredAtMillis != null) {
         values.put("occurred", occurredAtMillis);
      }
      // entryId is matched against local_event_id, not against the entry's own event_id.
      db.update("shared_entries", values, "local_event_id=?", new String[]{String.valueOf(entryId)});
   }
}
