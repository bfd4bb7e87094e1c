// Stand-in for a holder R8 merged from library classes (EmojiCompat's metadata repo, the event store's uploader and report parts, a health data source; its records are read by HealthRecordConverter): only the members this project calls.
package unnamed;

import android.graphics.Typeface;

import java.util.List;

public class MetadataRepo extends HealthRecordConverter {
    public Typeface typeface;
    public Object metadata;
    public Object eventStore;
    public Object scheduler;
    public Object header;
    public List lines;
    public Object footer;
    public String label;
    public Object context;
    public Object permission;
    public Object packageName;

    public MetadataRepo() {
    }

    public MetadataRepo(Typeface typeface, Object metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }

    // Health Connect reads: nothing is granted to this app on this host, so every read is refused.
    public List<b90> query(u70 client, RecordsReadRequest request) {
        throw new SecurityException("Health Connect read not permitted");
    }

    public List<TrackedRecord> read(ExtensionRegistry2 client, RecordsReadRequest request) {
        throw new SecurityException("Health Connect read not permitted");
    }
}
