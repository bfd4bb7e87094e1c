/*
 * Base for unchecked errors that carry the Fragment they concern along with a message.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public abstract class FragmentRuntimeException extends RuntimeException {
    public final Fragment fragment;

    public FragmentRuntimeException(Fragment fragment, String message) {
        super(message);
        this.fragment = fragment;
    }
}
