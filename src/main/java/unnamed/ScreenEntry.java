/*
 * Base for a screen entry tied to an Owner, which is stored as both host and parent, along with a
 * request code and arguments. It starts active and not pending, and subclasses supply onEvent and
 * isReady.
 */
package unnamed;

import android.os.Bundle;

public abstract class ScreenEntry {
    public final Owner host;
    public final Owner parent;
    public final int requestCode;
    public final Bundle arguments;
    public boolean pending;
    public Boolean active;

    public ScreenEntry(final Owner host, final int requestCode, final Bundle arguments) {
        this.host = host;
        this.parent = host;
        this.active = true;
        this.pending = false;
        this.requestCode = requestCode;
        this.arguments = arguments;
    }

    public abstract void onEvent(final Event p0);

    public abstract boolean isReady();
}
