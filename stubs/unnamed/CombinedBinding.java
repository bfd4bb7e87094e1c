// Stand-in for the event transport's binding of a config provider and a context provider: only the members this project calls.
package unnamed;

public final class CombinedBinding {
    public final ConfigProvider configProvider;
    public final ContextProvider contextProvider;

    public CombinedBinding(ConfigProvider configProvider, ContextProvider contextProvider) {
        this.configProvider = configProvider;
        this.contextProvider = contextProvider;
    }
}
