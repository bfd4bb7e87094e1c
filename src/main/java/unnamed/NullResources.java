/*
 * Abstract Resources subclass that passes null to its superclass's one-argument constructor.
 */
package unnamed;

import android.content.res.Resources;

public abstract class NullResources extends Resources {
    protected NullResources() {
        super(null);
    }
}
