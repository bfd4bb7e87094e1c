// Stand-in for Play services' ApiMetadata factory: only the members this project calls.
package unnamed;

import android.content.Context;

import com.google.android.gms.common.api.ApiMetadata;

public final class MetadataFactory {
    private MetadataFactory() {
    }

    /** The metadata sent with a request; this stand-in carries no compliance options. */
    public static ApiMetadata create(Context context) {
        return new ApiMetadata();
    }
}
