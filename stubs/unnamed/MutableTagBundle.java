// Stand-in for CameraX's mutable tag bundle: only the members this project calls.
package unnamed;

import android.util.ArrayMap;

public final class MutableTagBundle {
    public final ArrayMap values;

    public MutableTagBundle(ArrayMap values) {
        this.values = values;
    }

    public static MutableTagBundle create() {
        return new MutableTagBundle(new ArrayMap());
    }
}
