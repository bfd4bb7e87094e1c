// Stand-in for Material's FloatingActionButton view: only the members this project calls.
package unnamed;

import android.content.Context;
import android.widget.ImageView;

public class ShadowView extends ImageView {
    // T: whether the shadow padding is kept even when the view is large enough.
    public boolean T;
    public int sizeDimension;

    public ShadowView(Context context) {
        super(context);
    }

    public int getSizeDimension() {
        return sizeDimension;
    }
}
