// Stand-in for AppCompat's TextView, SeekBar and AlertDialog styleables: only the members this project calls.
package unnamed;

import com.fennolin.app.R;

/** Each array lists its attributes in ascending id order, as styleables must; attrs.xml declares them in this order. */
public final class StyleableAttrs2 {
    /** 0 android:thumb, 1 tickMark, 2 tickMarkTint, 3 tickMarkTintMode. */
    public static final int[] ATTRS = {android.R.attr.thumb, R.attr.tickMark, R.attr.tickMarkTint, R.attr.tickMarkTintMode};

    /** AppCompatTextView's attributes up to 14 emojiCompatEnabled. */
    public static final int[] TEXT_VIEW = {android.R.attr.textAppearance, R.attr.autoSizeMaxTextSize, R.attr.autoSizeMinTextSize,
            R.attr.autoSizePresetSizes, R.attr.autoSizeStepGranularity, R.attr.autoSizeTextType, R.attr.drawableBottomCompat,
            R.attr.drawableEndCompat, R.attr.drawableLeftCompat, R.attr.drawableRightCompat, R.attr.drawableStartCompat,
            R.attr.drawableTint, R.attr.drawableTintMode, R.attr.drawableTopCompat, R.attr.emojiCompatEnabled};

    /** 0 android:layout, 1 buttonIconDimen, 2 buttonPanelSideLayout, 3 listItemLayout, 4 listLayout, 5 multiChoiceItemLayout, 6 showTitle, 7 singleChoiceItemLayout. */
    public static final int[] ALERT_DIALOG = {android.R.attr.layout, R.attr.buttonIconDimen, R.attr.buttonPanelSideLayout,
            R.attr.listItemLayout, R.attr.listLayout, R.attr.multiChoiceItemLayout, R.attr.showTitle, R.attr.singleChoiceItemLayout};

    private StyleableAttrs2() {
    }
}
