// Stand-in for AppCompat's text view: only the members this project calls.
package unnamed;

import android.content.Context;
import android.widget.TextView;

public class AppTextView extends TextView {
    public AppTextView(Context context) {
        super(context);
    }
}
