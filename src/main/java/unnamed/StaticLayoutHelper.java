/*
 * Base for applying TextView settings to a StaticLayout.Builder, with the horizontal-scrolling
 * flag read by reflection through getHorizontallyScrolling.
 */
package unnamed;

import android.text.StaticLayout;
import android.widget.TextView;

public abstract class StaticLayoutHelper {
    public abstract void applyTo(final StaticLayout.Builder builder, final TextView textView);

    public boolean isHorizontallyScrolling(final TextView obj) {
        return (Boolean) ReflectionUtils.invokeMethod(obj, Boolean.FALSE, "getHorizontallyScrolling");
    }
}
