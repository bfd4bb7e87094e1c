/*
 * Declares a list transformation and one shared sentinel holder that wraps a fresh, unique Object.
 */
package unnamed;

import java.util.List;

public interface ListProcessor {
    public static final ValueHolder sentinel = createSentinel();

    static ValueHolder createSentinel() {
        return new ValueHolder(new Object());
    }

    List transform(List list);
}
