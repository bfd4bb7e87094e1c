// Stand-in for the Health Connect client: only the members this project calls.
package unnamed;

/** The Health Connect client: the app's context and the provider's package name. */
public final class HealthClient {
    public final Object context;
    public final Object packageName;

    public HealthClient(Object context, Object packageName) {
        this.context = context;
        this.packageName = packageName;
    }
}
