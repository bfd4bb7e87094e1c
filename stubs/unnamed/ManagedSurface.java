// Stand-in for CameraX: only the members this project calls.
package unnamed;

/** A capture surface held while a session uses it. */
public abstract class ManagedSurface {
    public abstract void acquire();
}
