// Stand-in for the WorkManager Room database: only the members this project calls.
package androidx.work.impl;

import android.content.Context;

public abstract class WorkDatabase implements unnamed.CloseableResource {
    public static abstract class Companion {
        public abstract WorkDatabase a(Context context, Object config);
    }
}
