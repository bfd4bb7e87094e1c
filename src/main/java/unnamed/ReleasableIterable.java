/*
 * Abstract base for an iterable that is also releasable and closeable; it declares nothing itself.
 */
package unnamed;

import com.google.android.gms.common.api.Releasable;

import java.io.Closeable;

public abstract class ReleasableIterable implements Iterable, Releasable, Closeable {
}
