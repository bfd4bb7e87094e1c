// Stand-in for androidx.coordinatorlayout.widget.CoordinatorLayout: only the members this project calls.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Map;

/**
 * Extends FrameLayout, unlike the AndroidX class, which extends ViewGroup.
 */
public class CoordinatorLayout extends FrameLayout {
    public static final String WIDGET_PACKAGE_NAME = CoordinatorLayout.class.getPackage().getName();
    public static final Class<?>[] CONSTRUCTOR_PARAMS = {Context.class, AttributeSet.class};
    // Behavior constructors by class name, per thread.
    public static final ThreadLocal<Map<String, java.lang.reflect.Constructor>> sConstructors = new ThreadLocal<>();

    public CoordinatorLayout(Context context) {
        super(context);
    }
}
