/*
 * Describes a shape by a treatment and a size for each of four corners and a treatment for each of
 * four edges. builderFromAttributes resolves themed attributes into a ShapeAppearanceBuilder and
 * uses readCornerSize to turn each size attribute into an absolute or relative size. toBuilder
 * copies an appearance back into a builder, and isUniformShape tests for four equal rounded
 * corners with plain edges.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

public final class ShapeAppearance {
   public CornerTreatment bottomLeftCorner;
   public CornerSize bottomLeftCornerSize;
   public CornerTreatment bottomRightCorner;
   public CornerSize bottomRightCornerSize;
   public EdgeTreatment bottomEdge;
   public EdgeTreatment leftEdge;
   public EdgeTreatment rightEdge;
   public CornerTreatment topLeftCorner;
   public CornerSize topLeftCornerSize;
   public CornerTreatment topRightCorner;
   public CornerSize topRightCornerSize;
   public EdgeTreatment topEdge;
   public static final RelativeCornerSize HALF_SIZE = new RelativeCornerSize(0.5F);

   public static ShapeAppearanceBuilder builderFromAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, CornerSize defaultCornerSize) {
      // Only two resource ids come from this first array, the shape appearance style at index 0
      // and an optional overlay at index 1. The array is recycled before the corner attributes are
      // read.
      TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.SHAPE_APPEARANCE_THEME, defStyleAttr, defStyleRes);
      int shapeAppearanceResId = a.getResourceId(0, 0);
      int overlayResId = a.getResourceId(1, 0);
      a.recycle();
      Context themedContext = new ContextThemeWrapper(context, shapeAppearanceResId);
      // A nonzero overlay is layered over the shape appearance theme, so its values win where both
      // set a corner attribute.
      TypedArray corners = (overlayResId != 0 ? new ContextThemeWrapper(themedContext, overlayResId) : themedContext)
            .obtainStyledAttributes(StyleableAttrs.SHAPE_APPEARANCE_CORNERS);
      ShapeAppearanceBuilder builder;
      try {
         int cornerFamily = corners.getInt(0, 0);
         // Each corner's family falls back to the shared family at index 0, which itself defaults
         // to 0; e.g. with only index 0 set to 1, all four corners get family 1.
         int topLeftFamily = corners.getInt(3, cornerFamily);
         int topRightFamily = corners.getInt(4, cornerFamily);
         int bottomRightFamily = corners.getInt(2, cornerFamily);
         int bottomLeftFamily = corners.getInt(1, cornerFamily);
         CornerSize cornerSize = readCornerSize(corners, 5, defaultCornerSize);
         // Sizes fall back the same way: the per-corner index first, then index 5, then the
         // caller's defaultCornerSize.
         CornerSize topLeftSize = readCornerSize(corners, 8, cornerSize);
         CornerSize topRightSize = readCornerSize(corners, 9, cornerSize);
         CornerSize bottomRightSize = readCornerSize(corners, 7, cornerSize);
         CornerSize bottomLeftSize = readCornerSize(corners, 6, cornerSize);
         builder = new ShapeAppearanceBuilder();
         builder.topLeftCorner = CornerTreatmentFactory.create(topLeftFamily);
         builder.topLeftCornerSize = topLeftSize;
         builder.topRightCorner = CornerTreatmentFactory.create(topRightFamily);
         builder.topRightCornerSize = topRightSize;
         builder.bottomRightCorner = CornerTreatmentFactory.create(bottomRightFamily);
         builder.bottomRightCornerSize = bottomRightSize;
         builder.bottomLeftCorner = CornerTreatmentFactory.create(bottomLeftFamily);
         builder.bottomLeftCornerSize = bottomLeftSize;
      } finally {
         // Recycled in finally, so the array is released even if reading a size throws.
         corners.recycle();
      }
      return builder;
   }

   public final boolean isUniformShape(RectF BoundsAsRectF) {
      // getClass().equals demands the plain EdgeTreatment class, so any subclass makes the shape
      // non-uniform; the corner check below uses instanceof and accepts subclasses.
      boolean allEdgesDefault = this.leftEdge.getClass().equals(EdgeTreatment.class) && this.rightEdge.getClass().equals(EdgeTreatment.class) && this.topEdge.getClass().equals(EdgeTreatment.class) && this.bottomEdge.getClass().equals(EdgeTreatment.class);
      // Sizes are resolved against the given bounds and compared with exact float equality.
      float cornerSize = this.topLeftCornerSize.getCornerSize(BoundsAsRectF);
      boolean cornerSizesEqual = this.topRightCornerSize.getCornerSize(BoundsAsRectF) == cornerSize && this.bottomLeftCornerSize.getCornerSize(BoundsAsRectF) == cornerSize && this.bottomRightCornerSize.getCornerSize(BoundsAsRectF) == cornerSize;
      boolean allRoundedCorners = this.topRightCorner instanceof RoundedCornerTreatment && this.topLeftCorner instanceof RoundedCornerTreatment && this.bottomRightCorner instanceof RoundedCornerTreatment && this.bottomLeftCorner instanceof RoundedCornerTreatment;
      return allEdgesDefault && cornerSizesEqual && allRoundedCorners;
   }

   public final ShapeAppearanceBuilder toBuilder() {
      // The treatment and size objects are shared with this appearance, not copied.
      final ShapeAppearanceBuilder builder = new ShapeAppearanceBuilder(0);
      builder.topLeftCorner = this.topLeftCorner;
      builder.topRightCorner = this.topRightCorner;
      builder.bottomRightCorner = this.bottomRightCorner;
      builder.bottomLeftCorner = this.bottomLeftCorner;
      builder.topLeftCornerSize = this.topLeftCornerSize;
      builder.topRightCornerSize = this.topRightCornerSize;
      builder.bottomRightCornerSize = this.bottomRightCornerSize;
      builder.bottomLeftCornerSize = this.bottomLeftCornerSize;
      builder.topEdge = this.topEdge;
      builder.rightEdge = this.rightEdge;
      builder.bottomEdge = this.bottomEdge;
      builder.leftEdge = this.leftEdge;
      return builder;
   }

   public static CornerSize readCornerSize(TypedArray a, int index, CornerSize defaultCornerSize) {
      TypedValue value = a.peekValue(index);
      if (value != null) {
         // Type 5 is TYPE_DIMENSION, converted to whole pixels with the display metrics; e.g. 8dp
         // at density 2 becomes 16.
         if (value.type == 5) {
            return new AbsoluteCornerSize(TypedValue.complexToDimensionPixelSize(value.data, a.getResources().getDisplayMetrics()));
         }

         // Type 6 is TYPE_FRACTION read with base 1, so 50% yields 0.5; any other type, or no
         // value, returns the default.
         if (value.type == 6) {
            return new RelativeCornerSize(value.getFraction(1.0F, 1.0F));
         }
      }

      return defaultCornerSize;
   }

}
