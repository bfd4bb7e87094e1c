/*
 * Produces Editable objects for text. It wraps them in ClassAwareEditable when a class has been
 * stored in editableClass, and otherwise uses the platform default factory.
 */
package unnamed;

import android.text.Editable;

public final class ClassAwareEditableFactory extends Editable.Factory {
    public static volatile ClassAwareEditableFactory instance;
    public static Class editableClass;
    public static final Object LOCK = new Object();

    @Override // android.text.Editable.Factory
    public final Editable newEditable(CharSequence charSequence) {
        Class cls = editableClass;
        if (cls != null) {
            return new ClassAwareEditable(cls, charSequence);
        }
        return super.newEditable(charSequence);
    }
}
