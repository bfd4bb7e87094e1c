/*
 * Supplies one of two database jobs for an event store, picked by a byte given at construction.
 * Kind 0 reads the dropped-event log through a cursor callback that receives a fresh accumulator
 * and map. Every other kind counts events older than the retention age for each transport, records
 * them as drops, then deletes them. Each job runs in one transaction that commits only if its body
 * finishes without throwing.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;

public final class EventStoreTask implements ValueSupplier {
	public final EventStore owner;
	public final byte switching_field;

	public EventStoreTask(EventStore field, byte switch_field) {
		switching_field = switch_field;
		owner = field;
	}

	@Override
	public final Object get() {
		switch (switching_field) {
		case 0 -> {
			EventStore store = owner;
			MetadataRepo accumulator = new MetadataRepo();
			// The accumulator starts with no header or footer, an empty line list and an empty
			// label before it is handed to the callback.
			accumulator.header = null;
			accumulator.lines = new ArrayList<>();
			accumulator.footer = null;
			accumulator.label = "";
			HashMap map = new HashMap<>();
			SQLiteDatabase db = store.getDatabase();
			db.beginTransaction();

			try {
				ScheduleEntry lastDroppedEvent = (ScheduleEntry) EventStore
						.queryOne(
								db.rawQuery(
										"SELECT log_source, reason"
												+ ", events_dropped_count FROM log_event_dropped",
										new String[0]),
								new CursorCallback(store, map, accumulator, (byte) 9));
						// Success is marked only after queryOne returns, so a throw from the query
						// or callback ends the transaction without committing.
						db.setTransactionSuccessful();
						return lastDroppedEvent;
			} finally {
				db.endTransaction();
			}
		}
		default -> {
			EventStore store = owner;
			// Cutoff example: now 100000 ms with eventCleanUpAge 60000 removes events stamped before
			// 40000.
			long minLastSeenMillis = store.clock.getTime()
					- store.retentionPolicy.eventCleanUpAge;
			SQLiteDatabase db = store.getDatabase();
			db.beginTransaction();

			try {
				String[] args = new String[] {
						String.valueOf(minLastSeenMillis) };
				Cursor cursor = db.rawQuery(
						"SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
						args);

				try {
					while (cursor.moveToNext()) {
						int drops = cursor.getInt(0);
						String transport = cursor.getString(1);
						// Each group row carries one transport's count, so drops are recorded per
						// transport before any row is removed.
						store.recordDrops(drops, DropReason.MESSAGE_TOO_OLD,
								transport);
					}
				} finally {
					// The cursor is closed before the delete runs, even if recording a drop
					// throws.
					cursor.close();
				}

				// The delete reuses the count's cutoff argument inside the same transaction, so
				// the rows removed are the ones just counted as too old.
				int affectedRows = db.delete("events",
						"timestamp_ms < ?", args);
				db.setTransactionSuccessful();
				return affectedRows;
			} finally {
				db.endTransaction();
			}
		}
		}
	}
}
