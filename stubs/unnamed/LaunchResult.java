// Stand-in for AndroidX Activity's activity result: only the members this project calls.
package unnamed;

import android.content.Intent;

/** A launched activity's result code and data; the code reads it under three names (ResultData holds them, e2 adds its own field names). */
public class LaunchResult extends ResultData {
    public LaunchResult(int resultCode, Intent data) {
        super(resultCode, data);
    }
}
