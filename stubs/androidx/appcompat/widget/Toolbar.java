// Stand-in for the AppCompat toolbar: only the members this project calls.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.ViewGroup;

import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.OverflowMenuPresenter;

public class Toolbar extends ViewGroup {
    public static final class MenuView {
        public OverflowMenuPresenter f0;
    }

    public static final class MenuHost {
        public final CopyOnWriteArrayList b = new CopyOnWriteArrayList();
    }

    public MenuView J;
    public final MenuHost s0 = new MenuHost();

    public Toolbar(Context context) {
        super(context);
    }

    /**
     * Places no children, unlike the AppCompat toolbar, which lays out its navigation, title and
     * menu views.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
