/*
 * Turns window inset changes on a view into animations. The last insets seen are kept as a
 * baseline. When a laid-out view gets new insets, each of ten type bits is compared with the
 * baseline, and the types that strictly grew or strictly shrank are collected. If any did, an
 * animation over those types is built with an interpolator and duration chosen from the changed
 * bits. The view is told to prepare, and the animator's start is handed to PreDrawRunner. Unless
 * the view carries tag_on_apply_window_listener, the view then applies the insets itself.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.animation.Interpolator;

import com.fennolin.app.R;

import java.util.Objects;
import java.util.WeakHashMap;

public final class InsetsAnimationListener implements View.OnApplyWindowInsetsListener {

    /** Callback that receives the insets animation. */
    public final BlockBuffer callback;

    /** Insets last seen by this listener; the start point of the next animation. */
    public InsetsAnimationState lastInsets;

    /**
     * Constructs the listener, capturing the current root insets as the initial baseline for later
     * comparison in {@link #onApplyWindowInsets}.
     *
     * @param view     the view whose insets are being observed
     * @param callback the callback that receives the insets animation
     */
    public InsetsAnimationListener(View view, BlockBuffer callback) {
        this.callback = callback;
        WeakHashMap cache = ai1.a;
        InsetsAnimationState rootWindowInsets = ViewInsetsHelper2.getRootInsets(view);
        // Each API level wraps the root insets in its own builder before getProvider gives the
        // baseline. With no root insets the baseline stays null and is fetched again on a later
        // call.
        this.lastInsets = rootWindowInsets != null
                ? (Build.VERSION.SDK_INT >= 36 ? new DefaultCallbackNode(rootWindowInsets)
                : Build.VERSION.SDK_INT >= 35 ? new CustomStepHandler(rootWindowInsets)
                : Build.VERSION.SDK_INT >= 34 ? new InsetsApplier(rootWindowInsets)
                : Build.VERSION.SDK_INT >= 31 ? new Wrapper(rootWindowInsets)
                : Build.VERSION.SDK_INT >= 30 ? new InsetsImpl(rootWindowInsets)
                : Build.VERSION.SDK_INT >= 29 ? new WindowInsetsBuilderImpl(rootWindowInsets)
                : new LegacyInsetsBuilder(rootWindowInsets)).getProvider()
                : null;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        // Before the first layout nothing animates; the new insets simply become the baseline.
        if (!view.isLaidOut()) {
            this.lastInsets = InsetsAnimationState.fromInsets(windowInsets, view);
            // When the tag is set, the insets are returned unchanged and the view's own
            // onApplyWindowInsets is not called. Every branch below follows the same rule.
            return view.getTag(R.id.tag_on_apply_window_listener) != null ? windowInsets
                    : view.onApplyWindowInsets(windowInsets);
        }
        InsetsAnimationState target = InsetsAnimationState.fromInsets(windowInsets, view);
        InsetsAnimationState previous = this.lastInsets;
        if (previous == null) {
            WeakHashMap cache = ai1.a;
            previous = ViewInsetsHelper2.getRootInsets(view);
            this.lastInsets = previous;
        }
        if (previous == null) {
            this.lastInsets = target;
            if (view.getTag(R.id.tag_on_apply_window_listener) == null) {
                return view.onApplyWindowInsets(windowInsets);
            }
        } else {
            // When this branch is taken, no animation starts and lastInsets is not updated.
            BlockBuffer viewCallback = InsetsAnimationHelper.getCallback(view);
            if (viewCallback != null && Objects.equals((InsetsAnimationState) viewCallback.dispatchedInsets, target)) {
                // These insets were already dispatched to the view's callback.
                if (view.getTag(R.id.tag_on_apply_window_listener) == null) {
                    return view.onApplyWindowInsets(windowInsets);
                }
            } else {
                // Collect the inset types that only grew and those that only shrank.
                int[] grown = new int[1];
                int[] shrunk = new int[1];
                InsetsAnimationState from = this.lastInsets;
                // type steps through the single-bit masks 1, 2, 4 and so on up to 512, ten in all.
                for (int type = 1; type <= 512; type <<= 1) {
                    EdgeInsets targetSides = target.impl.getInsets(type);
                    EdgeInsets fromSides = from.impl.getInsets(type);
                    // grew is 1 when any side exceeds the baseline, and shrank is 1 when any side
                    // is smaller. A type counts only when exactly one of them is 1, so unchanged
                    // types and mixed types are skipped. For example, bottom going from 0 to 800
                    // gives grew 1 and shrank 0, so the type is added to grown.
                    int grew = targetSides.left <= fromSides.left && targetSides.top <= fromSides.top
                            && targetSides.right <= fromSides.right && targetSides.bottom <= fromSides.bottom ? 0 : 1;
                    int shrank = targetSides.left >= fromSides.left && targetSides.top >= fromSides.top
                            && targetSides.right >= fromSides.right && targetSides.bottom >= fromSides.bottom ? 0 : 1;
                    if (grew != shrank) {
                        if (grew != 0) {
                            grown[0] |= type;
                        } else {
                            shrunk[0] |= type;
                        }
                    }
                }
                int grownTypes = grown[0];
                int shrunkTypes = shrunk[0];
                int changedTypes = grownTypes | shrunkTypes;
                // With no type strictly grown or shrunk, the baseline moves to the new insets
                // without animating.
                if (changedTypes == 0) {
                    this.lastInsets = target;
                    if (view.getTag(R.id.tag_on_apply_window_listener) == null) {
                        return view.onApplyWindowInsets(windowInsets);
                    }
                } else {
                    InsetsAnimationState start = this.lastInsets;
                    // Bit 8 takes precedence over the 0x207 mask, and growth is checked before
                    // shrinking; if only other bits changed, the interpolator is null.
                    Interpolator interpolator = (grownTypes & 8) != 0 ? InsetsAnimationHelper.SHOW_IME_INTERPOLATOR
                            : (shrunkTypes & 8) != 0 ? InsetsAnimationHelper.HIDE_IME_INTERPOLATOR
                            : (grownTypes & 0x207) != 0 ? InsetsAnimationHelper.SHOW_BARS_INTERPOLATOR
                            : (shrunkTypes & 0x207) != 0 ? InsetsAnimationHelper.HIDE_BARS_INTERPOLATOR : null;
                    // The duration is 160 ms when bit 8 changed and 250 ms otherwise. The
                    // animation starts at fraction 0, and the animator runs from 0 to 1 over that
                    // same duration.
                    InsetsAnimation animation = new InsetsAnimation(changedTypes, interpolator, (changedTypes & 8) != 0 ? 160L : 250L);
                    animation.impl.setFraction(0.0F);
                    ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F).setDuration(animation.impl.getDurationMillis());
                    EdgeInsets targetSides = target.impl.getInsets(changedTypes);
                    EdgeInsets startSides = start.impl.getInsets(changedTypes);
                    // The bounds are the per-side minimum and maximum of baseline and target
                    // across all changed types: a bottom of 0 and 800 gives lower 0 and upper 800.
                    EdgeInsets lower = EdgeInsets.of(Math.min(targetSides.left, startSides.left),
                            Math.min(targetSides.top, startSides.top), Math.min(targetSides.right, startSides.right),
                            Math.min(targetSides.bottom, startSides.bottom));
                    EdgeInsets upper = EdgeInsets.of(Math.max(targetSides.left, startSides.left),
                            Math.max(targetSides.top, startSides.top), Math.max(targetSides.right, startSides.right),
                            Math.max(targetSides.bottom, startSides.bottom));
                    FriendSessionStore bounds = new FriendSessionStore(lower, upper, (byte) 29);
                    // Prepare is dispatched to the view before any listener is attached. The
                    // animator is not started here but is passed, with the animation and bounds,
                    // to AnimationStarter.
                    InsetsAnimationHelper.dispatchPrepare(view, target, false);
                    animator.addUpdateListener(new InsetsUpdateListener(animation, target, start, changedTypes, view));
                    animator.addListener(new AnimationEndListener(animation, view));
                    PreDrawRunner.add(view, new AnimationStarter(view, animation, bounds, animator));
                    // The target becomes the baseline right away, so a change that arrives
                    // mid-animation is measured from these insets.
                    this.lastInsets = target;
                    if (view.getTag(R.id.tag_on_apply_window_listener) == null) {
                        return view.onApplyWindowInsets(windowInsets);
                    }
                }
            }
        }
        // Reached only when the tag is set; the insets pass through without the view applying
        // them.
        return windowInsets;
    }
}
