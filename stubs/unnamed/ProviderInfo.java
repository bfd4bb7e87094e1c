// Stand-in for the default provider description: only the members this project calls.
package unnamed;

public final class ProviderInfo {
    public static final ProviderInfo DEFAULT = new ProviderInfo();
}
