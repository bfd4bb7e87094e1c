/*
 * Only stores the Application given at construction, for code that later needs an app-wide
 * context.
 */
package unnamed;

import android.app.Application;

/** Keeps the application so work started from a tag can reach the app's database. */
public class AppContextHolder {
    public final Application app;

    public AppContextHolder(Application app) {
        this.app = app;
    }
}
