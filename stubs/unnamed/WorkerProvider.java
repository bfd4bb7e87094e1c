// Stand-in for a provider of the event transport work scheduler: only the members this project calls.
package unnamed;

public abstract class WorkerProvider {
    public abstract Object get();
}
