/*
 * A FragmentRecord made from a fragment and a string key.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentKey extends FragmentRecord {
    public FragmentKey(Fragment fragment, String key) {
        super(fragment, key);
    }
}
