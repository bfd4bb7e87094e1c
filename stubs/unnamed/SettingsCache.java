// Stand-in for the Google services settings cache: only the members this project calls.
package unnamed;

import android.net.Uri;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SettingsCache {
    public static final Uri CONTENT_URI = Uri.parse("content://com.google.android.gsf.gservices");
    public static final AtomicBoolean changed = new AtomicBoolean();
    public static HashMap cache;
    public static Object generation;
    public static final HashMap boolCache = new HashMap();
    public static final HashMap intCache = new HashMap();
    public static final HashMap longCache = new HashMap();
    public static final HashMap floatCache = new HashMap();
    public static String[] keys = new String[0];
}
