// Stand-in for protobuf-lite's abstract protobuf list (a list that can be made immutable): only the members this project calls.
package unnamed;

import java.util.AbstractList;

public abstract class AbstractBaseList extends AbstractList {
    /** Whether the list may still be changed. */
    public boolean J = true;

    /** Throws where the list was made immutable. */
    public final void a() {
        if (!J) {
            throw new UnsupportedOperationException();
        }
    }
}
