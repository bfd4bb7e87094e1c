// Stand-in for the event transport's context provider component: only the members this project calls.
package unnamed;

public final class ContextProvider {
    public final Object source;

    public ContextProvider(Object source) {
        this.source = source;
    }
}
