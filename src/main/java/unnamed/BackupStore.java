/*
 * Holds only the application context taken from the given context, so it never keeps an activity
 * alive.
 */
package unnamed;

import android.content.Context;

/** Where the encrypted-backup state lives: the app context whose preferences hold it. */
public final class BackupStore {
    public final Context context;

    public BackupStore(Context context) {
        this.context = context.getApplicationContext();
    }
}
