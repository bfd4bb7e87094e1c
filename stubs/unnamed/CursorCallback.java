// Stand-in for the event transport's event-store cursor callback: only the members this project calls.
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class CursorCallback {
    public final Object store;
    public final Object map;
    public final Object accumulator;
    public final byte kind;

    public CursorCallback(Object store, Object map, Object accumulator, byte kind) {
        this.store = store;
        this.map = map;
        this.accumulator = accumulator;
        this.kind = kind;
    }

    /** Groups the dropped-event rows (log source, reason, count) by log source into the report. */
    public Object apply(Cursor cursor) {
        HashMap bySource = (HashMap) this.map;
        MetadataRepo report = (MetadataRepo) this.accumulator;
        while (cursor.moveToNext()) {
            String source = cursor.getString(0);
            List rows = (List) bySource.get(source);
            if (rows == null) {
                rows = new ArrayList();
                bySource.put(source, rows);
                report.lines.add(rows);
            }
            rows.add(new long[] {cursor.getInt(1), cursor.getLong(2)});
        }
        return new ScheduleEntry((Settings2) report.header, report.lines, (Policy) report.footer, report.label);
    }
}
