// Stand-in for androidx.core.widget.NestedScrollView: only the members this project calls.
package androidx.core.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Lays out like a plain FrameLayout and never scrolls, unlike AndroidX's NestedScrollView.
 */
public class NestedScrollView extends FrameLayout {
    public NestedScrollView(Context context) {
        super(context);
    }
}
