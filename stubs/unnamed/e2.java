// Stand-in for AndroidX's activity result holder: only the members this project calls.
package unnamed;

import android.content.Intent;

public final class e2 {
    public final int J;
    public final Intent K;

    public e2(int resultCode, Intent data) {
        this.J = resultCode;
        this.K = data;
    }
}
