// Stand-in for AndroidX's software keyboard controller on API 30 and later: only the members this project calls.
package unnamed;

import android.view.View;

public class KeyboardController {
    public View view;
    public final byte kind;

    public KeyboardController(View view, byte kind) {
        this.view = view;
        this.kind = kind;
    }
}
