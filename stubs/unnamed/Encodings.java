// Stand-in for the event transport library: only the members this project calls.
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** The default upload destination and the payload encodings it takes. */
public final class Encodings {
    public static final Encodings DEFAULT = new Encodings();
    public static final Set ALL = Collections.unmodifiableSet(new HashSet(Arrays.asList(new Encoding("proto"), new Encoding("json"))));
}
