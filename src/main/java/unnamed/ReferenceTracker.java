/*
 * Holds a ReferenceQueue together with a HashSet wrapped so that each individual set call is
 * synchronized.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ReferenceTracker {
    public final ReferenceQueue referenceQueue = new ReferenceQueue();
    public final Set references = Collections.synchronizedSet(new HashSet());
}
