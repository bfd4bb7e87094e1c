// Stand-in for ML Kit's library version lookup: only the members this project calls.
package unnamed;

public final class ModelSourceRegistry {
    public static final ModelSourceRegistry sharedInstance = new ModelSourceRegistry();

    /** No library version files ship with this build: every name answers "UNKNOWN". */
    public final String resolve(String name) {
        return "UNKNOWN";
    }
}
