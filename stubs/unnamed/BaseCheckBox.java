// Stand-in for AppCompat's check box: only the members this project calls.
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public abstract class BaseCheckBox extends CheckBox {
    public BaseCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
