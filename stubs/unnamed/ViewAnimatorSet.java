// Stand-in for AndroidX's ViewPropertyAnimatorCompatSet: only the members this project calls.
package unnamed;

import java.util.ArrayList;

/** View animations run as one set, told to callbacks as a whole. */
public final class ViewAnimatorSet {
    public final ArrayList items = new ArrayList();
    public Callbacks callbacks;
    public boolean running;
}
