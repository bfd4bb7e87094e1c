/*
 * Forwards emoji input filtering and enablement for one TextView to the EmojiDelegate held by its
 * TextHolder, after reading an initial enabled flag from the view's attributes.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

public final class TextViewEmojiHelper {
   public final TextHolder helper;
   public final TextView textView;

   public TextViewEmojiHelper(TextView textView) {
      this.textView = textView;
      this.helper = new TextHolder(textView);
   }

   public final InputFilter[] filterInputs(InputFilter[] filters) {
      // The delegate is cast to EmojiDelegate on every call.
      return ((EmojiDelegate)this.helper.delegate).filterInputs(filters);
   }

   public final void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
      // Enabled by default; only an explicit attribute at index 14 can turn it off, and the array
      // is recycled even if reading fails.
      boolean emojiCompatEnabled = true;
      final Context context = this.textView.getContext();
      final TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs2.TEXT_VIEW, defStyleAttr, 0);

      try {
         boolean hasValue = a.hasValue(14);
         if (hasValue) {
            emojiCompatEnabled = a.getBoolean(14, true);
         }
      } finally {
         a.recycle();
      }

      this.updateEnabled(emojiCompatEnabled);
   }

   public final void setEnabled(boolean enabled) {
      ((EmojiDelegate)this.helper.delegate).setEnabled(enabled);
   }

   public final void updateEnabled(boolean enabled) {
      ((EmojiDelegate)this.helper.delegate).updateEnabled(enabled);
   }
}
