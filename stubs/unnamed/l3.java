// Stand-in for AppCompat's alert dialog parameters: only the members this project calls.
package unnamed;

import android.view.View;

/** An alert's title, message and the view shown with it. */
public class l3 {
    public CharSequence title;
    public CharSequence message;
    public View icon;
}
