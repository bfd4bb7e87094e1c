// Stand-in for a Play services client built on the application context: only the members this project calls.
package unnamed;

import android.content.Context;

public final class ContextClient {
    public final Context context;
    public final byte kind;

    public ContextClient(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }
}
