/*
 * Static helpers for the predictive-back API: find a view's back dispatcher, wrap a Runnable as a
 * back callback, and register or unregister that callback. Register and unregister take plain
 * Objects and cast them, so callers must pass a real dispatcher and callback or a
 * ClassCastException is thrown.
 */
package unnamed;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

/**
 * API 33 specific {@link OnBackInvokedDispatcher} and {@link OnBackInvokedCallback} calls.
 */
public abstract class BackCallbacks {

  public static OnBackInvokedDispatcher getBackInvokedDispatcher(View view) {
    return view.findOnBackInvokedDispatcher();
  }

  public static OnBackInvokedCallback createBackCallback(Runnable onBackInvoked) {
    Objects.requireNonNull(onBackInvoked);
    // Tag 3 selects which RunnableAdapter behavior this callback uses; a null Runnable fails at
    // the check above, before any adapter exists.
    return new RunnableAdapter(onBackInvoked, /* tag= */ (byte) 3);
  }

  /**
   * PRIORITY_OVERLAY places this callback ahead of default-priority callbacks on the same
   * dispatcher.
   */
  public static void registerBackCallback(Object backDispatcher, Object callback) {
    ((OnBackInvokedDispatcher) backDispatcher)
        .registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY,
            (OnBackInvokedCallback) callback);
  }

  public static void unregisterBackCallback(Object backDispatcher, Object callback) {
    ((OnBackInvokedDispatcher) backDispatcher)
        .unregisterOnBackInvokedCallback((OnBackInvokedCallback) callback);
  }
}
