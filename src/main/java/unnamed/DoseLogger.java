package unnamed;

import com.fennolin.app.FennoLinApp;

/** Logs doses for NFC taps through the application. */
public final class DoseLogger {
    public final FennoLinApp app;

    public DoseLogger(FennoLinApp app) {
        this.app = app;
    }
}
