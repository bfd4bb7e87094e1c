// Stand-in for the transition library's captured values: only the members this project calls.
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class CapturedValues {
    public View view;
    public final ArrayList targetedTransitions = new ArrayList();
}
