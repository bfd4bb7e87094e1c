// Stand-in for a holder R8 merged from small library classes (AppCompat's tinted TypedArray wrapper, a transport factory, the view holders of a couple of cards): only the members this project calls.
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import java.util.Map;

public class ExecutorProvider {
    public final Context context;
    public Object raw;
    public Object target;
    public Object summaryView;
    public BackgroundJob job;

    public ExecutorProvider(Context context, Object raw) {
        this.context = context;
        this.raw = raw;
    }

    public static ExecutorProvider obtainStyledAttributes(Context context, AttributeSet attrs, int[] styleable, int defStyleAttr) {
        return new ExecutorProvider(context, context.obtainStyledAttributes(attrs, styleable, defStyleAttr, 0));
    }

    public final Drawable getDrawable(int index) {
        TypedArray array = (TypedArray) this.raw;
        if (array.hasValue(index)) {
            int id = array.getResourceId(index, 0);
            if (id != 0) {
                // Plain Context.getDrawable is used here, so the vector and tint handling that
                // AppCompat's TintTypedArray applies through AppCompatResources is skipped.
                return this.context.getDrawable(id);
            }
        }
        return array.getDrawable(index);
    }

    /** The drawable at index when it names a resource, else null. */
    public final Drawable getDrawableIfKnown(int index) {
        TypedArray array = (TypedArray) this.raw;
        if (!array.hasValue(index)) {
            return null;
        }
        int id = array.getResourceId(index, 0);
        // Any nonzero resource id gives a drawable here, while AppCompat's getDrawableIfKnown
        // returns null unless its resource manager knows the id.
        return id == 0 ? null : this.context.getDrawable(id);
    }

    public final ColorStateList getColorStateList(int index) {
        TypedArray array = (TypedArray) this.raw;
        if (array.hasValue(index)) {
            int id = array.getResourceId(index, 0);
            if (id != 0) {
                ColorStateList list = this.context.getColorStateList(id);
                if (list != null) {
                    return list;
                }
            }
        }
        return array.getColorStateList(index);
    }

    public final void recycle() {
        ((TypedArray) this.raw).recycle();
    }

    /** Part of a class no job here reaches; what it did with the entry is not known. */
    public final void handleEntry(Disposable disposable, Map.Entry entry) {
        throw new UnsupportedOperationException();
    }
}
