/*
 * Edits how a photo sits behind a square frame. imageMatrix maps the rotated bitmap into view
 * pixels. onSizeChanged sizes the frame and sets ready, and applyInitialFit then places the image
 * by filling the frame or fitting inside it with a margin. In FILL mode the gesture listeners
 * change the matrix and clampTranslation keeps the frame covered. getSpec turns the matrix back
 * into the frame's rectangle as fractions of the bitmap, which applyInitialFit can restore. Each
 * change reaches the editor activity through notifyChanged.
 */
package com.fennolin.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.fennolin.app.CoverSpec.Mode;

import unnamed.ActivityCallback;
import unnamed.HapticFeedback;
import unnamed.OnChangeListener;
import unnamed.Strings;

/**
 * Cover editor view. In FILL mode the photo can be pinched and dragged behind a rounded
 * square frame, with everything outside the frame dimmed; FIT mode shows the whole image
 * inside the frame.
 */
public final class CoverView extends View {
  public final ScaleGestureDetector scaleDetector;
  public final GestureDetector gestureDetector;
  public final HapticFeedback haptics;

  /**
   * Null until an image is set; touch, drawing and fitting do nothing while it is null.
   */
  public Bitmap sourceBitmap;
  /**
   * Cached copy of sourceBitmap rotated by rotation degrees; rotatedFor records the rotation it
   * was built for, and -1 means none.
   */
  public Bitmap rotatedBitmap;
  public int rotation;
  public int rotatedFor = -1;

  public Mode mode = Mode.FILL;
  /**
   * Only equal-factor scales and translations are applied (rotation is built into the bitmap), so
   * MSCALE_X is the single scale read back everywhere.
   */
  public final Matrix imageMatrix = new Matrix();
  /**
   * Scratch array reused by every getValues call.
   */
  public final float[] matrixValues = new float[9];

  public final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
  public final Paint dimPaint = new Paint();
  public Paint darkTile;
  public Paint lightTile;
  public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  public final Path clipPath = new Path();
  public final RectF frame = new RectF();
  /**
   * False until the first onSizeChanged has laid out the frame; fitting and drawing skip until
   * then.
   */
  public boolean ready;
  public OnChangeListener changeListener;

  public CoverView(CoverEditorActivity activity) {
    super(activity);
    haptics = new HapticFeedback(activity);
    haptics.style =
        Strings.hapticStyle(
            activity.getSharedPreferences("fennolin_settings", Context.MODE_PRIVATE)
                .getInt("haptic_style", 2));
    // Black at alpha 150 of 255 dims everything outside the frame.
    dimPaint.setColor(Color.argb(150, 0, 0, 0));
    borderPaint.setStyle(Paint.Style.STROKE);
    borderPaint.setColor(0xFFFFFFFF);
    borderPaint.setStrokeWidth(dp(2));
    scaleDetector = new ScaleGestureDetector(activity, new CoverScaleListener(this));
    gestureDetector = new GestureDetector(activity, new CoverGestureListener(this));
  }

  public void setOnChange(OnChangeListener listener) {
    changeListener = listener;
  }

  public Mode getMode() {
    return mode;
  }

  /**
   * Changing mode discards the current crop and applies the default placement for the new mode.
   */
  public void setMode(Mode newMode) {
    if (newMode == mode) return;
    mode = newMode;
    applyInitialFit(null);
    invalidate();
    notifyChanged();
    haptics.perform(this, 11);
  }

  /**
   * In FILL mode each frame edge is mapped back into bitmap fractions. For example, with scale
   * 0.5, tx -100, frame.left 50 and width 1000, left = (50+100)/500 = 0.3. With no bitmap, or in
   * FIT mode, the full 0..1 rectangle is returned.
   */
  public CoverSpec getSpec() {
    Bitmap b = getRotatedBitmap();
    if (b == null) return new CoverSpec(mode, 0f, 0f, 1f, 1f, rotation);
    if (mode == Mode.FIT) return new CoverSpec(Mode.FIT, 0f, 0f, 1f, 1f, rotation);
    imageMatrix.getValues(matrixValues);
    float scale = matrixValues[Matrix.MSCALE_X];
    float tx = matrixValues[Matrix.MTRANS_X];
    float ty = matrixValues[Matrix.MTRANS_Y];
    float bw = b.getWidth(), bh = b.getHeight();
    float left = (frame.left - tx) / (bw * scale);
    float top = (frame.top - ty) / (bh * scale);
    float right = (frame.right - tx) / (bw * scale);
    float bottom = (frame.bottom - ty) / (bh * scale);
    return new CoverSpec(Mode.FILL, left, top, right, bottom, rotation);
  }

  public final Bitmap getRotatedBitmap() {
    if (sourceBitmap == null) return null;
    // Rotation 0 uses the source itself, without a copy.
    if (rotation == 0) return sourceBitmap;
    if (rotatedBitmap == null || rotatedFor != rotation) {
      // The previous rotated copy is recycled before it is replaced, but never when it is the
      // source itself.
      if (rotatedBitmap != null && rotatedBitmap != sourceBitmap) rotatedBitmap.recycle();
      Matrix m = new Matrix();
      m.postRotate(rotation);
      rotatedBitmap =
          Bitmap.createBitmap(
              sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), m, true);
      rotatedFor = rotation;
    }
    return rotatedBitmap;
  }

  /**
   * FILL without a usable spec uses cover scaling, centered. For example, an 800 frame and a
   * 1000x500 bitmap give scale max(0.8, 1.6) = 1.6, an image of 1600x800, and tx = centerX - 800.
   */
  public final void applyInitialFit(CoverSpec spec) {
    Bitmap b = getRotatedBitmap();
    if (b == null || !ready) return;
    imageMatrix.reset();
    float bw = b.getWidth(), bh = b.getHeight();
    if (mode == Mode.FILL) {
      float scale = Math.max(frame.width() / bw, frame.height() / bh);
      if (spec != null
          && spec.mode == Mode.FILL
          && !spec.isDefault()) {
        // Restore the saved fit against the freshly centered frame.
        float rw = (spec.srcRight - spec.srcLeft) * bw;
        float rh = (spec.srcBottom - spec.srcTop) * bh;
        // A zero or negative saved size keeps the cover scale instead of dividing by zero.
        if (rw > 0f && rh > 0f) scale = Math.max(frame.width() / rw, frame.height() / rh);
        imageMatrix.postScale(scale, scale);
        imageMatrix.postTranslate(
            frame.left - spec.srcLeft * bw * scale, frame.top - spec.srcTop * bh * scale);
        clampTranslation();
        return;
      }
      imageMatrix.postScale(scale, scale);
      imageMatrix.postTranslate(
          frame.centerX() - bw * scale / 2f, frame.centerY() - bh * scale / 2f);
    } else {
      // Fit the whole image inside the frame, keeping a 12% margin on each side.
      float margin = frame.width() * 0.12f;
      float maxSide = frame.width() - 2f * margin;
      float scale = Math.min(maxSide / bw, maxSide / bh);
      imageMatrix.postScale(scale, scale);
      imageMatrix.postTranslate(
          frame.centerX() - bw * scale / 2f, frame.centerY() - bh * scale / 2f);
    }
  }

  /**
   * Enforces the FILL rule that the image covers the frame. Below the cover scale it scales up
   * around the frame center, then clamps tx to [frame.right - width, frame.left], and ty the same
   * way. Every caller shown here is on a FILL path.
   */
  public final void clampTranslation() {
    Bitmap b = getRotatedBitmap();
    if (b == null) return;
    imageMatrix.getValues(matrixValues);
    float scale = matrixValues[Matrix.MSCALE_X];
    float minScale =
        Math.max(frame.width() / b.getWidth(), frame.height() / b.getHeight());
    if (scale < minScale) {
      float k = minScale / scale;
      imageMatrix.postScale(k, k, frame.centerX(), frame.centerY());
      imageMatrix.getValues(matrixValues);
      scale = matrixValues[Matrix.MSCALE_X];
    }
    float tx = matrixValues[Matrix.MTRANS_X];
    float ty = matrixValues[Matrix.MTRANS_Y];
    float width = b.getWidth() * scale;
    float height = b.getHeight() * scale;
    float maxX = frame.left;
    float minX = frame.right - width;
    float maxY = frame.top;
    float minY = frame.bottom - height;
    // For example, with frame left 100, right 900 and a 1200-wide image, tx is held within [-300,
    // 100].
    float newTx = Math.min(maxX, Math.max(minX, tx));
    float newTy = Math.min(maxY, Math.max(minY, ty));
    if (newTx != tx || newTy != ty) imageMatrix.postTranslate(newTx - tx, newTy - ty);
  }

  @Override
  public final void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // Square frame centered in the view with a 16dp inset.
    CoverSpec keep = oldw > 0 && ready && sourceBitmap != null ? getSpec() : null;
    // Side is the smaller view dimension minus 16dp on each side.
    float side = Math.min(w, h) - 2f * dp(16);
    float left = (w - side) / 2f;
    float top = (h - side) / 2f;
    frame.set(left, top, left + side, top + side);
    clipPath.reset();
    // The same rounded path clips the undimmed redraw and outlines the frame.
    clipPath.addRoundRect(frame, dp(18), dp(18), Path.Direction.CW);
    ready = true;
    applyInitialFit(keep);
  }

  @Override
  public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Only the derived copy is recycled, never the source; the null lets getRotatedBitmap rebuild
    // it if needed.
    if (rotatedBitmap != null && rotatedBitmap != sourceBitmap) {
      rotatedBitmap.recycle();
      rotatedBitmap = null;
    }
  }

  @Override
  public final void onDraw(Canvas canvas) {
    Bitmap b = getRotatedBitmap();
    if (b == null || !ready) return;
    // Tiles go under the photo so that transparent or uncovered areas show the checkerboard.
    drawCheckerboard(canvas);
    // Photo drawn over the full view first...
    canvas.drawBitmap(b, imageMatrix, bitmapPaint);
    // ...then dimmed everywhere, and drawn again undimmed inside the rounded frame.
    canvas.drawRect(0, 0, getWidth(), getHeight(), dimPaint);
    // save and restoreToCount limit the clip to the redraw inside the frame, so the border drawn
    // afterwards is not clipped.
    int save = canvas.save();
    canvas.clipPath(clipPath);
    drawCheckerboard(canvas);
    canvas.drawBitmap(b, imageMatrix, bitmapPaint);
    canvas.restoreToCount(save);
    canvas.drawPath(clipPath, borderPaint);
  }

  public final void drawCheckerboard(Canvas canvas) {
    // Tile paints are created on the first draw.
    if (darkTile == null) {
      darkTile = new Paint();
      darkTile.setColor(Color.rgb(46, 46, 46));
      lightTile = new Paint();
      lightTile.setColor(Color.rgb(34, 34, 34));
    }
    int tile = (int) dp(12);
    for (int y = 0; y < getHeight(); y += tile) {
      for (int x = 0; x < getWidth(); x += tile) {
        // The parity of column plus row alternates the colors; with 36px tiles, x=36 and y=0 gives
        // 1, which is a light tile.
        Paint paint = ((x / tile + y / tile) % 2 == 0) ? darkTile : lightTile;
        canvas.drawRect(x, y, x + tile, y + tile, paint);
      }
    }
  }

  @Override
  public final boolean onTouchEvent(MotionEvent event) {
    // With no bitmap, touches are not consumed and pass to other views.
    if (sourceBitmap == null) return false;
    // Both detectors see every event, the scale detector first.
    scaleDetector.onTouchEvent(event);
    gestureDetector.onTouchEvent(event);
    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
      // On the first touch down, the parent is told not to intercept, so a scrolling container
      // cannot take over the drag.
      getParent().requestDisallowInterceptTouchEvent(true);
    }
    return true;
  }

  public final void notifyChanged() {
    if (changeListener != null) {
      // The registered listener must be an ActivityCallback whose target is a CoverEditorActivity,
      // or these casts throw ClassCastException; onCoverChanged is called on that activity
      // directly.
      CoverEditorActivity activity =
          (CoverEditorActivity) ((ActivityCallback) changeListener).target;
      activity.onCoverChanged();
    }
  }

  public final float dp(float v) {
    // Converts dp to pixels; at density 3, dp(16) is 48.
    return v * getResources().getDisplayMetrics().density;
  }
}
