/*
 * Reads a seek bar's styled attributes: index 0 sets the SeekBarView's own thumb, index 1 becomes
 * the drawable kept in this helper's thumb field, and indexes 2 and 3 give that drawable's tint
 * list and tint mode. loadFromAttributes stores the drawable before it reads the tint values, so
 * it calls applyTint again at the end. drawTickMarks then stamps the same drawable once per step
 * across the bar.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.fennolin.app.R;

public final class TintedSeekBarHelper extends ComponentHolder {
    public ColorStateList tintList = null;
    public PorterDuff.Mode tintMode = null;
    /**
     * These flags record that the attribute was present, so a tint list that reads as null still
     * counts as set when tinting.
     */
    public boolean hasTintList = false;
    public boolean hasTintMode = false;
    public Drawable thumb;
    public final SeekBarView seekBar;

    public TintedSeekBarHelper(SeekBarView seekBar) {
        super(seekBar);
        this.seekBar = seekBar;
    }

    @Override
    public final void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        // The defStyleAttr argument is not used: R.attr.seekBarStyle serves as the default style
        // for both the base class and this lookup.
        int i = R.attr.seekBarStyle;
        super.loadFromAttributes(attrs, i);
        SeekBarView seekBar = this.seekBar;
        Context context = seekBar.getContext();
        ExecutorProvider tintTypedArray = ExecutorProvider.obtainStyledAttributes(context, attrs, StyleableAttrs2.ATTRS, i);
        DrawableStyleHelper.saveAttributes(seekBar, seekBar.getContext(), StyleableAttrs2.ATTRS, attrs, (TypedArray) tintTypedArray.raw, i);
        Drawable b = tintTypedArray.getDrawableIfKnown(0);
        if (b != null) {
            seekBar.setThumb(b);
        }
        Drawable drawable = tintTypedArray.getDrawable(1);
        Drawable drawable2 = this.thumb;
        // Clearing the old drawable's callback stops it from invalidating the seek bar once it has
        // been replaced.
        if (drawable2 != null) {
            drawable2.setCallback(null);
        }
        this.thumb = drawable;
        if (drawable != null) {
            // The new drawable gets the seek bar as its callback, along with the bar's layout
            // direction and current state, so it matches the view before tinting.
            drawable.setCallback(seekBar);
            drawable.setLayoutDirection(seekBar.getLayoutDirection());
            if (drawable.isStateful()) {
                drawable.setState(seekBar.getDrawableState());
            }
            applyTint();
        }
        seekBar.invalidate();
        TypedArray typedArray = (TypedArray) tintTypedArray.raw;
        if (typedArray.hasValue(3)) {
            this.tintMode = PorterDuffHelper.toTintMode(typedArray.getInt(3, -1), this.tintMode);
            this.hasTintMode = true;
        }
        if (typedArray.hasValue(2)) {
            this.tintList = tintTypedArray.getColorStateList(2);
            this.hasTintList = true;
        }
        // The typed array is recycled before applyTint, which needs only the values already copied
        // into fields.
        tintTypedArray.recycle();
        applyTint();
    }

    public final void applyTint() {
        Drawable drawable = this.thumb;
        if (drawable == null) {
            return;
        }
        if (this.hasTintList || this.hasTintMode) {
            // mutate gives the drawable its own state, so tinting it does not change other
            // drawables loaded from the same resource.
            Drawable mutate = drawable.mutate();
            this.thumb = mutate;
            if (this.hasTintList) {
                mutate.setTintList(this.tintList);
            }
            if (this.hasTintMode) {
                this.thumb.setTintMode(this.tintMode);
            }
            // Reapplying the view's drawable state lets a state-based tint list pick the right
            // color at once.
            if (this.thumb.isStateful()) {
                this.thumb.setState(this.seekBar.getDrawableState());
            }
        }
    }

    public final void drawTickMarks(Canvas canvas) {
        if (this.thumb != null) {
            SeekBarView seekBar = this.seekBar;
            int max = seekBar.getMax();
            // A max of 0 or 1 draws no marks.
            if (max > 1) {
                int intrinsicWidth = this.thumb.getIntrinsicWidth();
                int intrinsicHeight = this.thumb.getIntrinsicHeight();
                // A negative intrinsic size, meaning the drawable has none, falls back to a
                // half-size of 1, which gives a 2 by 2 box centred on the origin.
                if (intrinsicWidth >= 0) {
                    intrinsicWidth /= 2;
                } else {
                    intrinsicWidth = 1;
                }
                if (intrinsicHeight >= 0) {
                    intrinsicHeight /= 2;
                } else {
                    intrinsicHeight = 1;
                }
                this.thumb.setBounds(-intrinsicWidth, -intrinsicHeight, intrinsicWidth, intrinsicHeight);
                float paddingLeft = (float) ((seekBar.getWidth() - seekBar.getPaddingLeft()) - seekBar.getPaddingRight());
                // The spacing is the content width divided by max, and the loop draws max + 1
                // marks. Width 220 with padding 10 on each side and max 4 gives spacing 50, with
                // marks at x 10, 60, 110, 160 and 210, all at half the height.
                float f = paddingLeft / ((float) max);
                // Restoring to the saved count undoes every translation, so later drawing on the
                // canvas is not shifted.
                int save = canvas.save();
                canvas.translate((float) seekBar.getPaddingLeft(), (float) (seekBar.getHeight() / 2));
                for (int i = 0; i <= max; i++) {
                    this.thumb.draw(canvas);
                    canvas.translate(f, 0.0f);
                }
                canvas.restoreToCount(save);
            }
        }
    }
}
