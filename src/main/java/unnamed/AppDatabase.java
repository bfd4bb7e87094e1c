package unnamed;

import android.content.Context;

/** The app's event database as the main screen holds it. */
public class AppDatabase extends DatabaseHelper {
    public AppDatabase(Context context) {
        super(context, 0);
    }
}
