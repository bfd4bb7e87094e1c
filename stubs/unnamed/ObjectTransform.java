// Stand-in for a one-argument object function: only the members this project calls.
package unnamed;

public interface ObjectTransform {
    Object apply(Object value);
}
