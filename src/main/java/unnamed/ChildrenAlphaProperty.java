/*
 * Animatable property of a ViewGroup whose value is an alpha applied to each direct child, with
 * the latest value kept in a view tag so reads need not scan children.
 */
package unnamed;

import android.util.Property;
import android.view.ViewGroup;

import com.fennolin.app.R;

public final class ChildrenAlphaProperty extends Property {
    public static final ChildrenAlphaProperty CHILDREN_ALPHA = new ChildrenAlphaProperty(Float.class, "childrenAlpha");

    public ChildrenAlphaProperty(Class cls, String str) {
        super(cls, str);
    }

    @Override
    public final Object get(Object obj) {
        Float f = (Float) ((ViewGroup) obj).getTag(R.id.mtrl_internal_children_alpha_tag);
        // A group never set returns 1.0, fully opaque.
        return f != null ? f : Float.valueOf(1.0f);
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ViewGroup viewGroup = (ViewGroup) obj;
        Float alpha = (Float) obj2;
        float floatValue = alpha.floatValue();
        // Only direct children change; the group's own alpha and deeper descendants keep theirs.
        viewGroup.setTag(R.id.mtrl_internal_children_alpha_tag, alpha);
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            viewGroup.getChildAt(i).setAlpha(floatValue);
        }
    }
}
