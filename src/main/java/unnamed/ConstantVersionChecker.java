/*
 * Answers every version query with the code fixed at construction and every check with 0, ignoring
 * context, name and flag.
 */
package unnamed;

import android.content.Context;

public final class ConstantVersionChecker implements VersionChecker {
    public final int code;

    public ConstantVersionChecker(int code) {
        this.code = code;
    }

    @Override
    public final int getVersion(Context context, String str) {
        return this.code;
    }

    @Override
    public final int checkVersion(Context context, String str, boolean z) {
        return 0;
    }
}
