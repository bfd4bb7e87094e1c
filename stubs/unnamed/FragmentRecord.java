// Stand-in for the AndroidX fragment library's record of a fragment and a key: only the members this project calls.
package unnamed;

import androidx.fragment.app.Fragment;

public abstract class FragmentRecord {
    public final Fragment fragment;
    public final String key;

    public FragmentRecord(Fragment fragment, String key) {
        this.fragment = fragment;
        this.key = key;
    }
}
