// Stand-in for AppCompat's editable that reports a given span class: only the members this project calls.
package unnamed;

import android.text.SpannableStringBuilder;

public final class ClassAwareEditable extends SpannableStringBuilder {
    public final Class spanClass;

    public ClassAwareEditable(Class spanClass, CharSequence text) {
        super(text);
        this.spanClass = spanClass;
    }
}
