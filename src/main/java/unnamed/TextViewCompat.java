/*
 * Text view compatibility helpers that use platform calls on API 28 and later and otherwise
 * rebuild the effect from paint metrics, padding and line spacing. createTextLayoutBuilder
 * collects the paint, text direction, break strategy and hyphenation into TextLayoutParams. The
 * baseline and line-height setters reject negative values through Assertions.illegalArgument. The
 * callback helpers wrap an action-mode callback together with its text view below API 28 and
 * unwrap it again.
 */
package unnamed;

import android.graphics.Paint;
import android.icu.text.DecimalFormatSymbols;
import android.os.Build;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.ActionMode;
import android.widget.TextView;

public abstract class TextViewCompat {

   public static TextLayoutParams createTextLayoutBuilder(AppTextView textView) {
      TextDirectionHeuristic textDir;
      int sdkInt = Build.VERSION.SDK_INT;
      if (sdkInt >= 28) {
         return new TextLayoutParams(Api28Calls.textMetricsParams(textView));
      }
      // The paint is copied, so the layout params do not share state with the view's own paint.
      TextPaint textPaint = new TextPaint(textView.getPaint());
      TextDirectionHeuristic defaultTextDir = TextDirectionHeuristics.FIRSTSTRONG_LTR;
      int breakStrategy = textView.getBreakStrategy();
      int hyphenationFrequency = textView.getHyphenationFrequency();
      TransformationMethod method = textView.getTransformationMethod();
      // Password text is always laid out left to right.
      if (method instanceof PasswordTransformationMethod) {
         textDir = TextDirectionHeuristics.LTR;
      } else {
         if (sdkInt >= 28 && (textView.getInputType() & 15) == 3) {
            final byte direction = Character.getDirectionality(Api28Calls.getDigitStrings(DecimalFormatSymbols.getInstance(textView.getTextLocale()))[0].codePointAt(0));
            if (direction != 1 && direction != 2) {
               textDir = TextDirectionHeuristics.LTR;
            } else {
               textDir = TextDirectionHeuristics.RTL;
            }
         } else {
            // Layout direction 1 is View's RTL constant; it only matters when the text direction
            // falls through to the default case.
            boolean hasRtl = textView.getLayoutDirection() == 1;
            // Values 2 to 7 follow View's ANY_RTL, LTR, RTL, LOCALE, FIRST_STRONG_LTR and
            // FIRST_STRONG_RTL. Any other value, including inherit, uses the first strong
            // character and falls back to the layout direction.
            switch (textView.getTextDirection()) {
               case 2:
                  textDir = TextDirectionHeuristics.ANYRTL_LTR;
                  break;
               case 3:
                  textDir = TextDirectionHeuristics.LTR;
                  break;
               case 4:
                  textDir = TextDirectionHeuristics.RTL;
                  break;
               case 5:
                  textDir = TextDirectionHeuristics.LOCALE;
                  break;
               case 6:
                  textDir = defaultTextDir;
                  break;
               case 7:
                  textDir = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                  break;
               default:
                  if (hasRtl) {
                     textDir = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                     break;
                  } else {
                     textDir = defaultTextDir;
                     break;
                  }
            }
         }
      }
      return new TextLayoutParams(textPaint, textDir, breakStrategy, hyphenationFrequency);
   }

   public static void setFirstBaselineToTopHeight(TextView textView, int firstBaselineToTopHeight) {
      if (firstBaselineToTopHeight >= 0) {
         // API 28 has a direct setter; below it, the effect is produced through top padding.
         if (Build.VERSION.SDK_INT >= 28) {
            Api28Calls.setFirstBaselineToTopHeight(textView, firstBaselineToTopHeight);
            return;
         }
         Paint.FontMetricsInt fontMetrics = textView.getPaint().getFontMetricsInt();
         // With font padding included the first line starts at the font's top, otherwise at its
         // ascent; both are negative offsets from the baseline.
         int fontMetricsTop = textView.getIncludeFontPadding() ? fontMetrics.top : fontMetrics.ascent;
         // Example: a top of -20 and a request of 30 give top padding 10, which puts the baseline
         // 30 px below the top; a request of 20 or less leaves the padding unchanged.
         if (firstBaselineToTopHeight > Math.abs(fontMetricsTop)) {
            textView.setPadding(textView.getPaddingLeft(), firstBaselineToTopHeight + fontMetricsTop, textView.getPaddingRight(), textView.getPaddingBottom());
         }
         return;
      }
      Assertions.illegalArgument();
   }

   public static void setLastBaselineToBottomHeight(TextView textView, int lastBaselineToBottomHeight) {
      if (lastBaselineToBottomHeight >= 0) {
         Paint.FontMetricsInt fontMetrics = textView.getPaint().getFontMetricsInt();
         // Bottom and descent are positive, so a request of 30 with a descent of 8 gives bottom
         // padding 22.
         int fontMetricsBottom = textView.getIncludeFontPadding() ? fontMetrics.bottom : fontMetrics.descent;
         if (lastBaselineToBottomHeight > Math.abs(fontMetricsBottom)) {
            textView.setPadding(textView.getPaddingLeft(), textView.getPaddingTop(), textView.getPaddingRight(), lastBaselineToBottomHeight - fontMetricsBottom);
         }
         return;
      }
      Assertions.illegalArgument();
   }

   public static void setFontLineHeight(TextView textView, int lineHeight) {
      if (lineHeight >= 0) {
         // getFontMetricsInt(null) returns the font's natural line spacing, and the difference is
         // added as extra spacing with multiplier 1; for example, 24 requested over 19 natural
         // adds 5 px.
         int heightPx = textView.getPaint().getFontMetricsInt(null);
         if (lineHeight != heightPx) {
            textView.setLineSpacing(lineHeight - heightPx, 1.0f);
         }
         return;
      }
      Assertions.illegalArgument();
   }

   public static ActionMode.Callback unwrapCallback(ActionMode.Callback callback) {
      return callback instanceof WrappedActionModeCallback ? ((WrappedActionModeCallback) callback).wrappedCallback : callback;
   }

   public static ActionMode.Callback wrapCallback(ActionMode.Callback callback, TextView textView) {
      // On API 28 and later, and for null or already wrapped callbacks, the callback is returned
      // as it is, so wrapping never nests.
      return (Build.VERSION.SDK_INT > 27 || (callback instanceof WrappedActionModeCallback) || callback == null) ? callback : new WrappedActionModeCallback(callback, textView);
   }
}
