/*
 * Inserts the items of a received clip into a TextView's editable text. Payloads from source 2 are
 * returned unhandled. For every other source, each item is turned into text: plain text with spans
 * removed when flag bit 1 is set, styled text otherwise. The first item that yields text replaces
 * the current selection. Each later item is added after a newline at the cursor. Returning null
 * tells the caller that nothing is left to handle.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

public final class ReceiveContentHelper {
    public static RecordWrapper receiveContent(View view, RecordWrapper payload) {
        // Level 3 is Log.DEBUG, so the payload is logged only when debug logging is enabled for
        // this tag.
        if (Log.isLoggable("ReceiveContent", 3)) {
            Log.d("ReceiveContent", "onReceive: " + payload);
        }
        ClipPayload clip = payload.delegate;
        // Content from source 2 is handed back unconsumed.
        if (clip.getSource() == 2) {
            return payload;
        }
        ClipData clipData = clip.getClip();
        int flags = clip.getFlags();
        TextView textView = (TextView) view;
        Editable editable = (Editable) textView.getText();
        Context context = textView.getContext();
        boolean first = true;
        for (int index = 0; index < clipData.getItemCount(); index++) {
            ClipData.Item item = clipData.getItemAt(index);
            CharSequence text = null;
            if ((flags & 1) != 0) {
                text = item.coerceToText(context);
                if (text instanceof Spanned) {
                    text = text.toString();
                }
            } else {
                text = item.coerceToStyledText(context);
            }
            // Items that cannot be turned into text are skipped. They do not use up the "first"
            // slot, so the next item that yields text still replaces the selection.
            if (text == null) {
                continue;
            }
            if (first) {
                int start = Selection.getSelectionStart(editable);
                int end = Selection.getSelectionEnd(editable);
                // Orders the two ends so a reversed selection still gives left <= right. Clamping
                // to 0 covers a selection of -1 when there is none. For example, start 7 and end 3
                // give the range 3..7.
                int left = Math.max(0, Math.min(start, end));
                int right = Math.max(0, Math.max(start, end));
                // The cursor is placed at the right end before replacing, so afterwards it sits
                // after the inserted text. The appends below depend on this position.
                Selection.setSelection(editable, right);
                editable.replace(left, right, text);
                first = false;
            } else {
                // The newline and the text are both inserted at the cursor, which moves past each
                // insert, so items keep their clip order.
                editable.insert(Selection.getSelectionEnd(editable), "\n");
                editable.insert(Selection.getSelectionEnd(editable), text);
            }
        }
        return null;
    }
}
