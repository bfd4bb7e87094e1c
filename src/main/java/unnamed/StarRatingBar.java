/*
 * Rating bar that applies tinting and loads star attributes through a helper during construction.
 * It then widens its measured width to fit the helper's star bitmap once per star.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;

import com.fennolin.app.R;

public final class StarRatingBar extends RatingBar {
    public final ComponentHolder starHelper;

    public StarRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.ratingBarStyle);
        TintHelper.apply(this, getContext());
        this.starHelper = new ComponentHolder(this);
        this.starHelper.loadFromAttributes(attrs, R.attr.ratingBarStyle);
    }

    @Override
    public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // When a bitmap is present, the width becomes the bitmap width times the star count,
        // resolved against the parent's spec. For example, a 24 px bitmap and 5 stars asks for 120
        // px. The height keeps the superclass result.
        Bitmap starBitmap = (Bitmap) this.starHelper.secondary;
        if (starBitmap != null) {
            int width = starBitmap.getWidth() * getNumStars();
            setMeasuredDimension(View.resolveSizeAndState(width, widthMeasureSpec, 0), getMeasuredHeight());
        }
    }
}
