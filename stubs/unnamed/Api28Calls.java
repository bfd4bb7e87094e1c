// Stand-in for AndroidX TextViewCompat's API 28 calls: only the members this project calls.
package unnamed;

import android.icu.text.DecimalFormatSymbols;
import android.text.PrecomputedText;
import android.widget.TextView;

public final class Api28Calls {
    private Api28Calls() {
    }

    public static PrecomputedText.Params textMetricsParams(TextView textView) { return textView.getTextMetricsParams(); }

    public static String[] getDigitStrings(DecimalFormatSymbols symbols) { return symbols.getDigitStrings(); }

    public static void setFirstBaselineToTopHeight(TextView textView, int height) { textView.setFirstBaselineToTopHeight(height); }
}
