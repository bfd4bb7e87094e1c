/*
 * Post-multiplies a matrix in place with transforms that pivot inside the unit square.
 */
package unnamed;

import android.opengl.Matrix;

public abstract class MatrixUtils {
   public static void rotateAboutCenter(float[] mtx, float degrees) {
      float centerX = 0.5F;
      float centerY = 0.5F;
      Matrix.translateM(mtx, 0, centerX, centerY, 0.0F);
      // Pivots the rotation on (0.5, 0.5) rather than on the origin.
      Matrix.rotateM(mtx, 0, degrees, 0.0F, 0.0F, 1.0F);
      Matrix.translateM(mtx, 0, -centerX, -centerY, 0.0F);
   }

   public static void flipVertical(float[] mtx) {
      float centerX = 0.0F;
      float centerY = 0.5F;
      Matrix.translateM(mtx, 0, centerX, centerY, 0.0F);
      // Maps y to 1 - y, e.g. 0.25 to 0.75.
      Matrix.scaleM(mtx, 0, 1.0F, -1.0F, 1.0F);
      Matrix.translateM(mtx, 0, -centerX, -centerY, 0.0F);
   }
}
