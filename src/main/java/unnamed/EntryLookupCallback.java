package unnamed;

import com.fennolin.app.MainActivity;

/** The callback of an entry lookup by id (kind 4: from an entry row's button). */
public final class EntryLookupCallback {
    public final MainActivity activity;
    public final String entryId;
    public final byte kind;

    public EntryLookupCallback(MainActivity activity, String entryId, byte kind) {
        this.activity = activity;
        this.entryId = entryId;
        this.kind = kind;
    }
}
