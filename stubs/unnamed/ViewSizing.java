// Stand-in for the Material extended floating action button: only the members this project calls.
package unnamed;

import android.content.Context;
import android.widget.Button;

public class ViewSizing extends Button {
    public byte e0;

    public ViewSizing(Context context) {
        super(context);
    }
}
