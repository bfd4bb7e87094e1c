/*
 * Drives one view from an animated fraction. Alpha moves from start to end over the first fifth of
 * the run, while X and Y scale move toward a shared end scale over the whole run. An image matrix
 * scale is interpolated, stored on the host and used to rebuild the shared matrix, which is then
 * applied to the view.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

public final class ScaleFadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
   public final ElevationDelegate host;
   public final float startAlpha;
   public final float endAlpha;
   public final float startScaleX;
   public final float endScale;
   public final float startScaleY;
   public final float startMatrixScale;
   public final float endMatrixScale;
   public final Matrix matrix;

   public ScaleFadeUpdateListener(ElevationDelegate host, float startAlpha, float endAlpha, float startScaleX, float endScale, float startScaleY, float startMatrixScale, float endMatrixScale, Matrix matrix) {
      this.host = host;
      this.startAlpha = startAlpha;
      this.endAlpha = endAlpha;
      this.startScaleX = startScaleX;
      this.endScale = endScale;
      this.startScaleY = startScaleY;
      this.startMatrixScale = startMatrixScale;
      this.endMatrixScale = endMatrixScale;
      this.matrix = matrix;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      float fraction = (Float) animator.getAnimatedValue();
      ShadowView view = this.host.r;
      float start = this.startAlpha;
      float end = this.endAlpha;
      float alpha;
      // Alpha reaches its end value within the first 20% of the animation
      if (fraction <= 0.0F) {
         alpha = start;
      } else if (fraction >= 0.2F) {
         alpha = end;
      } else {
         // This rescales fractions 0 to 0.2 onto 0 to 1; for example, fraction 0.1 passes (0.1 -
         // 0) / 0.2 = 0.5 to lerp.
         alpha = Interpolate.lerp(start, end, (fraction - 0.0F) / 0.2F);
      }

      view.setAlpha(alpha);
      view.setScaleX(Interpolate.lerp(this.startScaleX, this.endScale, fraction));
      view.setScaleY(Interpolate.lerp(this.startScaleY, this.endScale, fraction));
      start = this.startMatrixScale;
      end = this.endMatrixScale;
      this.host.imageMatrixScale = Interpolate.lerp(start, end, fraction);
      // The same Matrix instance is recomputed and reapplied on every frame, so it is shared
      // across all updates of this listener.
      this.host.computeImageMatrix(Interpolate.lerp(start, end, fraction), this.matrix);
      view.setImageMatrix(this.matrix);
   }
}
