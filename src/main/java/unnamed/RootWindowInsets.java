/*
 * Passes the compat wrapper and the platform insets to InsetsCompatImpl unchanged and adds no
 * behavior of its own.
 */
package unnamed;

import android.view.WindowInsets;

public class RootWindowInsets extends InsetsCompatImpl {
   public RootWindowInsets(WindowInsetsCompat windowInsetsCompat, WindowInsets windowInsets) {
      super(windowInsetsCompat, windowInsets);
   }
}
