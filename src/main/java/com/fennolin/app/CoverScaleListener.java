/*
 * Turns pinch gestures into uniform scaling of a CoverView's image matrix around the fingers'
 * focus point, only in FILL mode with a bitmap loaded.
 */
package com.fennolin.app;

import android.view.ScaleGestureDetector;

import com.fennolin.app.CoverSpec.Mode;

public final class CoverScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
  public final CoverView view;

  public CoverScaleListener(CoverView view) {
    this.view = view;
  }

  @Override
  public final boolean onScale(ScaleGestureDetector d) {
    if (view.sourceBitmap == null || view.mode != Mode.FILL) return false;
    float factor = d.getScaleFactor();
    view.imageMatrix.postScale(factor, factor, d.getFocusX(), d.getFocusY());
    // Clamping scales back up any zoom-out that would leave the frame partly uncovered.
    view.clampTranslation();
    view.invalidate();
    view.notifyChanged();
    return true;
  }
}
