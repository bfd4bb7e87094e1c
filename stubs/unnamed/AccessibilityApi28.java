// Stand-in for AndroidX ViewCompat's API 28 accessibility calls: only the members this project calls.
package unnamed;

import android.view.View;

public final class AccessibilityApi28 {
    private AccessibilityApi28() {
    }

    public static void setHeading(View view, Boolean heading) { view.setAccessibilityHeading(heading != null && heading); }

    public static void setPaneTitle(View view, CharSequence title) { view.setAccessibilityPaneTitle(title); }

    public static void setScreenReaderFocusable(View view, Boolean focusable) { view.setScreenReaderFocusable(focusable != null && focusable); }

    public static Boolean isHeading(View view) { return view.isAccessibilityHeading(); }

    public static CharSequence getPaneTitle(View view) { return view.getAccessibilityPaneTitle(); }

    public static Boolean isScreenReaderFocusable(View view) { return view.isScreenReaderFocusable(); }
}
