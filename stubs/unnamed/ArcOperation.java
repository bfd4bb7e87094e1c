// Stand-in for a vector path's arc operation: only the members this project calls.
package unnamed;

public final class ArcOperation {
    public final ArcPathShape shape;

    public ArcOperation(ArcPathShape shape) {
        this.shape = shape;
    }
}
