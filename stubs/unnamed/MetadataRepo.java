// Stand-in for a holder R8 merged from library classes (EmojiCompat's metadata repo, the event store's uploader and report parts, a health data source): only the members this project calls.
package unnamed;

import android.graphics.Typeface;

import java.util.List;

public class MetadataRepo {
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
}
