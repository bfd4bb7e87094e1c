/*
 * Implements the ViewUtilsBase operations by calling the matching View and ViewGroup methods
 * directly, with no added logic.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;

public final class TransitionViewUtils extends ViewUtilsBase {
  @Override
  public final float getTransitionAlpha(View view) {
    return view.getTransitionAlpha();
  }

  @Override
  public final void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
    // Sets all four layout bounds in a single call.
    view.setLeftTopRightBottom(left, top, right, bottom);
  }

  @Override
  public final void setTransitionAlpha(View view, float alpha) {
    view.setTransitionAlpha(alpha);
  }

  @Override
  public final void setTransitionVisibility(View view, int visibility) {
    view.setTransitionVisibility(visibility);
  }

  @Override
  public final void transformMatrixToGlobal(View view, Matrix matrix) {
    // Changes the matrix in place to map view-local coordinates to on-screen ones;
    // transformMatrixToLocal does the reverse for the parent.
    view.transformMatrixToGlobal(matrix);
  }

  @Override
  public final void transformMatrixToLocal(ViewGroup parent, Matrix matrix) {
    parent.transformMatrixToLocal(matrix);
  }
}
