// Stand-in for a view delegate over a target handler: only the members this project calls.
package unnamed;

public abstract class BaseDelegate {
    public final TargetHandler handler;

    public BaseDelegate(TargetHandler handler) {
        this.handler = handler;
    }
}
