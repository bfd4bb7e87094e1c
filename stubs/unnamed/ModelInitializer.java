// Stand-in for ML Kit's shared component setup: only the members this project calls.
package unnamed;

public final class ModelInitializer {
    private ModelInitializer() {
    }

    /** ML Kit's shared components run in Play services, which is not available: there is nothing to set up. */
    public static void initialize() {
    }
}
