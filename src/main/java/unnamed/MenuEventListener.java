/*
 * Callback interface for a MenuDelegate that reports menu changes and item selections.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuEventListener {
    void onMenuChanged(MenuDelegate menuDelegate, MenuBuilder menuBuilder);

    void onMenuItemSelected(MenuDelegate menuDelegate, MenuItem menuItem);
}
