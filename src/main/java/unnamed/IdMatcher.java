/*
 * Used as a predicate over ActionRequest objects. test casts its argument, so any other type
 * throws ClassCastException, and ids are compared with equals.
 */
package unnamed;

import java.util.function.Predicate;

/** Kind 0 matches the automation with the given id. */
public final class IdMatcher implements Predicate {
    public final String id;
    public final byte kind;

    public IdMatcher(String id, byte kind) {
        this.id = id;
        this.kind = kind;
    }

    @Override
    public final boolean test(Object o) {
        return ((ActionRequest) o).id.equals(this.id);
    }
}
