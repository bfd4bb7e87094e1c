// Stand-in for the flags library's content-provider config source: only the members this project calls.
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

public final class ContentConfigSource {
    public static final String[] PROJECTION = {"key", "value"};

    public final ContentResolver resolver;
    public final Uri uri;

    public ContentConfigSource(ContentResolver resolver, Uri uri) {
        this.resolver = resolver;
        this.uri = uri;
    }
}
