// Stand-in for AndroidX EmojiCompat's init callback: only the members this project calls.
package unnamed;

import android.text.Editable;
import android.widget.EditText;

import java.lang.ref.WeakReference;

/** Once emoji support is ready, processes the text already in the field. */
public class InitCallback {
    public final WeakReference<EditText> field;

    public InitCallback(EditText field) {
        this.field = new WeakReference<>(field);
    }

    public void onInitialized() {
        EditText field = this.field.get();
        if (field != null && field.isAttachedToWindow()) {
            Editable text = field.getEditableText();
            // AndroidX also saves the selection before processing and restores it afterwards; this
            // stub does not.
            EmojiManager.get().process(text, 0, text.length());
        }
    }
}
