// Stand-in for an activity result (result code and data intent): only the members this project calls.
package unnamed;

import android.content.Intent;

public class ResultData {
    public final int resultCode;
    public final Intent data;

    public ResultData(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
