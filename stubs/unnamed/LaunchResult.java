// Stand-in for AndroidX Activity's activity result: only the members this project calls.
package unnamed;

import android.content.Intent;

/** A launched activity's result code and data. */
public final class LaunchResult {
    public final int resultCode;
    public final Intent data;

    public LaunchResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
