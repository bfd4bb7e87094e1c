/*
 * Returns the installed app's version code as a string. If the package manager can't find the
 * app's own package, it logs an error and returns an empty string instead of throwing.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

public abstract class AppVersionUtils {
    public static final TaggedLogger LOG = new TaggedLogger("CommonUtils");

    public static String getAppVersion(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            return String.valueOf(packageManager.getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            String str = "Exception thrown when trying to get app version ".concat(e.toString());
            TaggedLogger logger = LOG;
            // 6 is Log.ERROR; the logger's prefix, when set, is prepended to the message.
            if (Log.isLoggable(logger.tag, 6)) {
                String str2 = logger.prefix;
                if (str2 != null) {
                    str = str2.concat(str);
                }
                Log.e("CommonUtils", str);
            }
            return "";
        }
    }
}
