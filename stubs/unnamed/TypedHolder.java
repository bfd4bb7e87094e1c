// Stand-in for the event transport clocks and small listeners, picked by tag: only the members this project calls.
package unnamed;

import android.os.SystemClock;

public final class TypedHolder {
    public final byte tag;

    public TypedHolder(byte tag) {
        this.tag = tag;
    }

    // Tag 10 is the wall clock; any other tag reads the time since boot.
    public final long getTime() {
        return this.tag == 10 ? System.currentTimeMillis() : SystemClock.elapsedRealtime();
    }
}
