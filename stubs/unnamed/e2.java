// Stand-in for AndroidX's activity result holder: only the members this project calls.
package unnamed;

import android.content.Intent;

/** The activity result under the field names PerformanceResultHandler and FragmentResultHandler read. */
public final class e2 extends LaunchResult {
    public final int J;
    public final Intent K;

    public e2(int resultCode, Intent data) {
        super(resultCode, data);
        this.J = resultCode;
        this.K = data;
    }
}
