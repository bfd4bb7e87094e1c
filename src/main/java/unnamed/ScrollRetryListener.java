/*
 * Keeps trying to scroll a ScrollView to one vertical offset on each layout pass, then unregisters
 * once the position sticks or the attempts run out.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.ScrollView;

public final class ScrollRetryListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public int attemptCount;
  public final int targetOffset;
  public final ScrollView scrollView;

  public ScrollRetryListener(ScrollView view, int i) {
    this.scrollView = view;
    this.targetOffset = i;
    this.attemptCount = 0;
  }

  @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
  public final void onGlobalLayout() {
    ScrollView view = this.scrollView;
    // Passes before the first child has height are skipped and not counted, since scrolling then
    // would have no content to move through.
    if (view.getChildCount() > 0 && view.getChildAt(0).getHeight() > 0) {
      int i = this.targetOffset;
      view.scrollTo(0, i);
      // Stop listening once the offset is reached or after four layout passes.
      if ((view.getScrollY() == i || (this.attemptCount = this.attemptCount + 1) >= 4)
          && view.getViewTreeObserver().isAlive()) {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      }
    }
  }
}
