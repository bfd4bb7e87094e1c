/*
 * Holds one application instance, set once in the constructor.
 */
package unnamed;

import com.fennolin.app.FennoLinApp;

public final class AppHolder {
    public final FennoLinApp app;

    public AppHolder(FennoLinApp fennoLinApp) {
        this.app = fennoLinApp;
    }
}
