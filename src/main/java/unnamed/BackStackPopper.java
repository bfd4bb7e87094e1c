/*
 * Wraps a manager and an index so a pop request can run later through executePop.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public final class BackStackPopper implements BackStackOperation {
    public final androidx.fragment.app.s manager;
    public final int index;

    public BackStackPopper(androidx.fragment.app.s manager, int index) {
        this.manager = manager;
        this.index = index;
    }

    @Override
    public final boolean executePop(ArrayList records, ArrayList isPop) {
        androidx.fragment.app.s fragmentManager = this.manager;
        Fragment parent = fragmentManager.w;
        int id = this.index;
        // Returns false with the lists untouched only when w is set, the index is negative and the
        // child manager's L() holds; otherwise M decides.
        if (parent != null && id < 0 && parent.getChildFragmentManager().L()) {
            return false;
        } else {
            return fragmentManager.M(records, isPop, id, 1);
        }
    }
}
