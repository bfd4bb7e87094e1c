/*
 * Watches an EditText and runs newly inserted text through the EmojiManager singleton. When the
 * manager is ready it processes the changed range right away. In its other handled states it
 * registers a lazily created InitCallback instead. reprocessText reruns processing over the whole
 * field and then restores the selection.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class TextFormatWatcher implements TextWatcher {

    public final EditText editText;
    public InitCallback helper;
    public boolean enabled;

    public TextFormatWatcher(EditText editText) {
        this.editText = editText;
        this.enabled = true;
    }

    /**
     * Works only when state is 1 and the field is attached to a window. The selection is read
     * before processing and put back afterwards.
     */
    public static void reprocessText(EditText editText, int state) {
        if (state == 1 && editText != null && editText.isAttachedToWindow()) {
            Editable editableText = editText.getEditableText();
            int selectionStart = Selection.getSelectionStart(editableText);
            int selectionEnd = Selection.getSelectionEnd(editableText);
            EmojiManager manager = EmojiManager.get();
            int length = 0;
            if (editableText != null) {
                length = editableText.length();
            }
            manager.process(editableText, 0, length);
            // Restores the selection range when both ends are valid, or just the one valid end.
            // Example: start 4 and end -1 give a cursor at 4.
            if (selectionStart >= 0 && selectionEnd >= 0) {
                Selection.setSelection(editableText, selectionStart, selectionEnd);
            } else if (selectionStart >= 0) {
                Selection.setSelection(editableText, selectionStart);
            } else if (selectionEnd >= 0) {
                Selection.setSelection(editableText, selectionEnd);
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    /**
     * Skips edit mode, a disabled watcher, a missing manager, non-spannable text and edits that
     * shrink the text (before greater than count). In load state 1 it processes start to
     * start+count, so two characters inserted at 5 cover [5,7). States 0 and 3 register the
     * callback, and any other state does nothing.
     */
    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        EditText editText = this.editText;
        if (!editText.isInEditMode() && this.enabled && EmojiManager.instance != null && before <= count && (charSequence instanceof Spannable)) {
            int loadState = EmojiManager.get().getLoadState();
            if (loadState != 0) {
                if (loadState != 1) {
                    if (loadState != 3) {
                        return;
                    }
                } else {
                    Spannable spannable = (Spannable) charSequence;
                    EmojiManager.get().process(spannable, start, count + start);
                    return;
                }
            }
            EmojiManager manager = EmojiManager.get();
            InitCallback callback = this.helper;
            // A single InitCallback is created once and reused on later registrations.
            if (callback == null) {
                callback = new InitCallback(editText);
                this.helper = callback;
            }
            manager.registerInitCallback(callback);
        }
    }
}
