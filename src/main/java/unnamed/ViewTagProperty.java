/*
 * Describes one accessibility property of a View by type: 0 is heading, 1 is pane title, 2 is
 * state description, and any other value is screen-reader focusable. applyValue sets the property
 * through framework helpers when SDK_INT is at least minSdk. Otherwise it keeps the value in a
 * view tag under tagKey, and only when the value changes does it ensure an accessibility delegate
 * and send a change notification carrying flag.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

public final class ViewTagProperty {
    public final byte type;
    public final int tagKey;
    public final Class valueClass;
    public final byte flag;
    public final byte minSdk;

    public ViewTagProperty(int i, Class cls, int i2, int i3, byte b) {
        this.type = b;
        this.tagKey = i;
        this.valueClass = cls;
        this.flag = (byte) i2;
        // Both values are narrowed to byte, so each must fit in -128 to 127.
        this.minSdk = (byte) i3;
    }

    public final void applyValue(View view, Object obj) {
        int i = Build.VERSION.SDK_INT;
        byte b = this.type;
        byte b2 = this.minSdk;
        // On supported platforms the framework property is set directly.
        if (i >= b2) {
            switch (b) {
                case 0:
                    AccessibilityApi28.setHeading(view, (Boolean) obj);
                    break;
                case 1:
                    AccessibilityApi28.setPaneTitle(view, (CharSequence) obj);
                    break;
                case 2:
                    ViewHelper.setStateDescription(view, (CharSequence) obj);
                    break;
                default:
                    AccessibilityApi28.setScreenReaderFocusable(view, (Boolean) obj);
                    break;
            }
            return;
        }
        int i2 = Build.VERSION.SDK_INT;
        int i3 = this.tagKey;
        Object current;
        if (i2 >= b2) {
            switch (b) {
                case 0:
                    current = AccessibilityApi28.isHeading(view);
                    break;
                case 1:
                    current = AccessibilityApi28.getPaneTitle(view);
                    break;
                case 2:
                    current = ViewHelper.getStateDescription(view);
                    break;
                default:
                    current = AccessibilityApi28.isScreenReaderFocusable(view);
                    break;
            }
        } else {
            // A tag of the wrong class counts as no value, so the new value is then compared
            // against null.
            current = view.getTag(i3);
            if (!this.valueClass.isInstance(current)) {
                current = null;
            }
        }
        boolean z;
        switch (b) {
            case 1:
            case 2:
                // Text properties use TextUtils.equals, so two nulls count as equal.
                z = !TextUtils.equals((CharSequence) current, (CharSequence) obj);
                break;
            default:
                Boolean before = (Boolean) current;
                Boolean after = (Boolean) obj;
                // Null and false count as the same, so changing null to false stores nothing and
                // sends no notification.
                z = (before != null && before.booleanValue()) != (after != null && after.booleanValue());
                break;
        }
        if (z) {
            // The delegate is ensured before the tag is set and before the notification is sent.
            AccessibilitySupport.ensureDelegate(view);
            view.setTag(i3, obj);
            AccessibilitySupport.notifyChanged(view, this.flag);
        }
    }
}
