// Stand-in for the AndroidX ViewCompat insets-listener setters: only the members this project calls.
package unnamed;

import android.view.View;

import com.fennolin.app.R;

/**
 * Keeps the view's window-insets listener in the view's tag, where the insets dispatch finds it.
 */
public final class ViewInsetsHelper {
    public static void setInsetsListener(View view, Object listener) {
        // ViewCompat also installs a framework insets listener on the view; this sets only the
        // tag.
        view.setTag(R.id.tag_on_apply_window_listener, listener);
    }
}
