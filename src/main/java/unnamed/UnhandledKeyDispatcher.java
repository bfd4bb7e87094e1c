/*
 * Walks a view tree looking for unhandled-key listeners, visiting only views present in
 * attachedViews and trying a view's children before the view itself. At a view whose
 * tag_unhandled_key_listeners list is non-empty, it reads the last listener and calls
 * Logger4.report.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.fennolin.app.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class UnhandledKeyDispatcher
{
    public static final ArrayList listeners = new ArrayList();
    public WeakHashMap attachedViews;
    public SparseArray viewTags;
    public WeakReference lastFocused;

    public final View findKeyTarget(View view)
    {
        WeakHashMap attached = this.attachedViews;
        // A null map, or a view not in the map, ends the search of that branch at once.
        if (attached != null && attached.containsKey(view))
        {
            if (view instanceof ViewGroup)
            {
                ViewGroup group = (ViewGroup)view;
                // Children are tried from the highest index down, and the first non-null result
                // stops the walk.
                for (int i = group.getChildCount() - 1; i >= 0; --i)
                {
                    View target = findKeyTarget(group.getChildAt(i));
                    if (target != null)
                        return target;
                }
            }
            // The listener list is stored as a view tag; only its last entry is examined.
            ArrayList tag = (ArrayList)view.getTag(R.id.tag_unhandled_key_listeners);
            if (tag != null)
            {
                int last = tag.size() - 1;
                if (last >= 0)
                {
                    tag.get(last).getClass();
                    Logger4.report();
                }
            }
        }
        return null;
    }
}
