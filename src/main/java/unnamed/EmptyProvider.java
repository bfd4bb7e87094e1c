/*
 * ValueProvider with two shared instances. Kind 0 yields Collections.EMPTY_SET, and every other
 * kind, including NULL_PROVIDER's 1, yields null.
 */
package unnamed;

import java.util.Collections;

public final class EmptyProvider implements ValueProvider {
    public static final EmptyProvider EMPTY_SET_PROVIDER = new EmptyProvider((byte) 0);
    public static final EmptyProvider NULL_PROVIDER = new EmptyProvider((byte) 1);
    public final byte kind;

    public EmptyProvider(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // EMPTY_SET is the shared immutable empty set, so callers cannot add to what they
                // receive.
                return Collections.EMPTY_SET;
            default:
                return null;
        }
    }
}
