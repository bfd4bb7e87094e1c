// Stand-in for an encoder record builder: only the members this project calls.
package unnamed;

public final class DependencyBuilder {
    public Object first;
    public Object second;
    public Object third;
}
