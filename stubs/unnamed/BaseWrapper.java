// Stand-in for Material's elevation-state wrapper: only the members this project calls.
package unnamed;

public abstract class BaseWrapper {
    public final ElevationStateDelegate origin;

    public BaseWrapper(ElevationStateDelegate origin) {
        this.origin = origin;
    }
}
