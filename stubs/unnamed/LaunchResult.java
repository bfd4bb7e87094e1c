// Stand-in for AndroidX Activity's activity result: only the members this project calls.
package unnamed;

import android.content.Intent;

/** A launched activity's result code and data; the code reads it under both names (ResultData holds them). */
public final class LaunchResult extends ResultData {
    public LaunchResult(int resultCode, Intent data) {
        super(resultCode, data);
    }
}
