/*
 * Lets Android animators drive many kinds of target through one Property subclass, with the kind
 * byte choosing the branch in both get and set. The kinds cover view bounds and corners, a
 * drawable's value, layout width and height, start and end padding, two progress-indicator
 * controllers, a switch thumb and view alpha, with clip bounds as the default. Each set branch
 * writes the animated value back and then triggers the redraw or relayout that target needs. Kinds
 * 0 and 1 share counters on a ViewBounds object, so both corners land in a single bounds call.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Property;
import android.view.View;

import java.util.Arrays;
import java.util.WeakHashMap;

public final class AnimatedProperty extends Property {
    /**
     * Chooses the branch in get and set. Values 0 to 13 have explicit cases and any other value
     * falls to the clip-bounds default, so an animator must use the same kind in both directions.
     */
    public final byte kind;

    public AnimatedProperty(Class type, String name, byte kind) {
        super(type, name);
        this.kind = kind;
    }

    @Override // android.util.Property
    public final Object get(Object target) {
        switch (this.kind) {
            case 0: {
                ViewBounds bounds = (ViewBounds) target;
                return null;
            }
            case 1: {
                ViewBounds bounds = (ViewBounds) target;
                return null;
            }
            case 2: {
                View view = (View) target;
                return null;
            }
            case 3: {
                View view = (View) target;
                return null;
            }
            case 4: {
                View view = (View) target;
                return null;
            }
            case 5:
                return Float.valueOf(((AnimatedValueDrawable) target).getValue());
            case 6:
                // Width is exposed as a float so it can be interpolated. set truncates it back
                // with intValue, so 120.7 is stored as 120.
                return Float.valueOf(((View) target).getLayoutParams().width);
            case 7:
                return Float.valueOf(((View) target).getLayoutParams().height);
            case 8: {
                View view = (View) target;
                WeakHashMap viewMap = DrawableStyleHelper.viewMap;
                // Start padding depends on layout direction, which matches the setPaddingRelative
                // call in set.
                return Float.valueOf(view.getPaddingStart());
            }
            case 9: {
                View view = (View) target;
                WeakHashMap viewMap = DrawableStyleHelper.viewMap;
                return Float.valueOf(view.getPaddingEnd());
            }
            case 10:
                return Float.valueOf(((FractionAnimationController) target).fraction);
            case 11:
                return Float.valueOf(((StaggeredAnimationController) target).fraction);
            case 12:
                return Float.valueOf(((StyledSwitch) target).thumbPosition);
            case 13: {
                View view = (View) target;
                // Reads through ViewBoundsUtils.impl, the same object set uses to write alpha, so
                // both directions go through one implementation.
                return Float.valueOf(ViewBoundsUtils.impl.readAlpha(view));
            }
            default: {
                View view = (View) target;
                WeakHashMap viewMap = DrawableStyleHelper.viewMap;
                return view.getClipBounds();
            }
        }
    }

    @Override // android.util.Property
    public final void set(Object target, Object value) {
        switch (this.kind) {
            case 0: {
                ViewBounds bounds = (ViewBounds) target;
                PointF point = (PointF) value;
                // Sets the top-left corner, rounds it to whole pixels and bumps its pair counter.
                // For example, a first top-left update makes topLeftCount 1 while bottomRightCount
                // is still 0, so nothing is applied. The next bottom-right update makes its count
                // 1 as well, applies all four edges once and zeroes both counters.
                bounds.left = Math.round(point.x);
                int top = Math.round(point.y);
                bounds.top = top;
                int topLeftCount = bounds.topLeftCount + 1;
                bounds.topLeftCount = topLeftCount;
                // apply once both corners have been updated
                if (bounds.bottomRightCount == topLeftCount) {
                    ViewBoundsUtils.setBounds(bounds.view, bounds.left, top, bounds.right, bounds.bottom);
                    bounds.topLeftCount = 0;
                    bounds.bottomRightCount = 0;
                    return;
                }
                return;
            }
            case 1: {
                ViewBounds bounds = (ViewBounds) target;
                PointF point = (PointF) value;
                bounds.right = Math.round(point.x);
                int bottom = Math.round(point.y);
                bounds.bottom = bottom;
                int bottomRightCount = bounds.bottomRightCount + 1;
                bounds.bottomRightCount = bottomRightCount;
                // Mirrors kind 0 for the bottom-right corner. Whichever corner is updated second
                // in a pair makes the single setBounds call.
                if (bounds.topLeftCount == bottomRightCount) {
                    ViewBoundsUtils.setBounds(bounds.view, bounds.left, bounds.top, bounds.right, bottom);
                    bounds.topLeftCount = 0;
                    bounds.bottomRightCount = 0;
                    return;
                }
                return;
            }
            case 2: {
                View view = (View) target;
                PointF point = (PointF) value;
                // Moves only the bottom-right corner and keeps the current left and top, so the
                // view is resized.
                ViewBoundsUtils.setBounds(view, view.getLeft(), view.getTop(), Math.round(point.x), Math.round(point.y));
                return;
            }
            case 3: {
                View view = (View) target;
                PointF point = (PointF) value;
                // Moves only the top-left corner while right and bottom stay put, so width and
                // height change as well.
                ViewBoundsUtils.setBounds(view, Math.round(point.x), Math.round(point.y), view.getRight(), view.getBottom());
                return;
            }
            case 4: {
                View view = (View) target;
                PointF point = (PointF) value;
                int left = Math.round(point.x);
                int top = Math.round(point.y);
                // Moves the view without resizing it. For example, point (10.4, 20.6) on a 100 by
                // 50 view gives left 10, top 21, right 110 and bottom 71.
                ViewBoundsUtils.setBounds(view, left, top, view.getWidth() + left, view.getHeight() + top);
                return;
            }
            case 5: {
                AnimatedValueDrawable drawable = (AnimatedValueDrawable) target;
                float floatValue = ((Float) value).floatValue();
                // An equal value returns without invalidateSelf, so frames that repeat the same
                // value cause no redraw.
                if (drawable.value != floatValue) {
                    drawable.value = floatValue;
                    drawable.invalidateSelf();
                    return;
                }
                return;
            }
            case 6: {
                View view = (View) target;
                Float width = (Float) value;
                view.getLayoutParams().width = width.intValue();
                // Editing LayoutParams in place does not remeasure the view by itself.
                // requestLayout makes the new size take effect.
                view.requestLayout();
                return;
            }
            case 7: {
                View view = (View) target;
                Float height = (Float) value;
                view.getLayoutParams().height = height.intValue();
                view.requestLayout();
                return;
            }
            case 8: {
                View view = (View) target;
                int intValue = ((Float) value).intValue();
                int paddingTop = view.getPaddingTop();
                WeakHashMap viewMap = DrawableStyleHelper.viewMap;
                // The other three padding sides are read back from the view, so only the start
                // side changes.
                view.setPaddingRelative(intValue, paddingTop, view.getPaddingEnd(), view.getPaddingBottom());
                return;
            }
            case 9: {
                View view = (View) target;
                Float paddingEnd = (Float) value;
                WeakHashMap viewMap = DrawableStyleHelper.viewMap;
                view.setPaddingRelative(view.getPaddingStart(), view.getPaddingTop(), paddingEnd.intValue(), view.getPaddingBottom());
                return;
            }
            case 10: {
                FractionAnimationController controller = (FractionAnimationController) target;
                Float fraction = (Float) value;
                controller.fraction = fraction.floatValue();
                // Maps fraction 0..1 to an integer elapsed value of 0..333 and divides it by 667.
                // Because 0.49925038 equals 333/667, the trailing input always runs that far ahead
                // of the leading one. At fraction 1, progress is 333/667 and the trailing input is
                // 666/667. Positions 0 and 5 stay fixed at 0 and 1, while slots 1–2 and 3–4 hold
                // the leading and trailing edges in pairs.
                int elapsed = (int) (fraction.floatValue() * 333.0f);
                float[] positions = controller.segmentPositions;
                positions[0] = 0.0f;
                float progress = elapsed / 667.0f;
                EasingInterpolator interpolator = controller.state;
                float leadingInterpolation = interpolator.getInterpolation(progress);
                positions[1] = leadingInterpolation;
                positions[2] = leadingInterpolation;
                float trailingInterpolation = interpolator.getInterpolation(0.49925038f + progress);
                positions[4] = trailingInterpolation;
                positions[3] = trailingInterpolation;
                positions[5] = 1.0f;
                // While running is set and the trailing edge is below 1, the colours shift down
                // one slot. Slot 0 then takes the host indicator colour at repeatCount with the
                // drawable's alpha applied. Clearing running limits this to one shift until the
                // flag is set again.
                if (controller.running && trailingInterpolation < 1.0f) {
                    int[] colors = controller.segmentColors;
                    colors[2] = colors[1];
                    colors[1] = colors[0];
                    colors[0] = ColorMath.withAlpha(controller.host.indicatorColors[controller.repeatCount], controller.drawable.alpha);
                    controller.running = false;
                }
                // Invalidates on every update, even when no colour changed, so the drawable
                // redraws each frame.
                controller.drawable.invalidateSelf();
                return;
            }
            case 11: {
                StaggeredAnimationController controller = (StaggeredAnimationController) target;
                Float fraction = (Float) value;
                controller.fraction = fraction.floatValue();
                // Maps fraction to 0..1800 and gives each of the four segments (elapsed − delay) /
                // duration as input. The interpolator output is clamped to 0..1, so a segment's
                // position stays bounded before its delay and after its end.
                int elapsed = (int) (fraction.floatValue() * 1800.0f);
                for (int index = 0; index < 4; index++) {
                    float interpolation = controller.interpolators[index].getInterpolation((float) (elapsed - StaggeredAnimationController.delays[index]) / StaggeredAnimationController.durations[index]);
                    controller.segmentPositions[index] = Math.max(0.0f, Math.min(1.0f, interpolation));
                }
                // A pending colour is applied to every segment at once and then cleared, so the
                // fill runs once per request.
                if (controller.colorPending) {
                    Arrays.fill(controller.segmentColors, ColorMath.withAlpha(controller.host.indicatorColors[controller.colorIndex], controller.drawable.alpha));
                    controller.colorPending = false;
                }
                controller.drawable.invalidateSelf();
                return;
            }
            case 12:
                ((StyledSwitch) target).setThumbPosition(((Float) value).floatValue());
                return;
            case 13: {
                View view = (View) target;
                float floatValue = ((Float) value).floatValue();
                ViewBoundsUtils.impl.writeAlpha(view, floatValue);
                return;
            }
            default: {
                View view = (View) target;
                Rect rect = (Rect) value;
                WeakHashMap viewMap = DrawableStyleHelper.viewMap;
                // A null value passes the cast, and View.setClipBounds treats null as removing the
                // clip.
                view.setClipBounds(rect);
                return;
            }
        }
    }
}
