// Stand-in for a component set binding, or a small tagged holder (the monotonic clock of the event transport): only the members this project calls.
package unnamed;

import java.util.Set;

public final class SetBinding {
    public final Set set;
    public final byte tag;

    public SetBinding(Set set) {
        this.set = set;
        this.tag = 0;
    }

    public SetBinding(byte tag) {
        this.set = null;
        this.tag = tag;
    }
}
