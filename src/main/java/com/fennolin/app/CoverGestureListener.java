/*
 * Turns drag gestures on a CoverView into translation of its image matrix. It only acts in FILL
 * mode with a bitmap loaded, then clamps the position, redraws and reports the change.
 */
package com.fennolin.app;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.fennolin.app.CoverSpec.Mode;

public final class CoverGestureListener extends GestureDetector.SimpleOnGestureListener {
  public final CoverView view;

  public CoverGestureListener(CoverView view) {
    this.view = view;
  }

  @Override
  public final boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
    if (view.sourceBitmap == null || view.mode != Mode.FILL) return false;
    // Content follows the fingers: drag right reveals what was on the left.
    view.imageMatrix.postTranslate(-dx, -dy);
    // Clamping stops the drag from pulling image edges inside the frame.
    view.clampTranslation();
    view.invalidate();
    view.notifyChanged();
    return true;
  }
}
