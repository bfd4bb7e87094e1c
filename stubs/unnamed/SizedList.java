// Stand-in for a list that knows its size: only the members this project calls.
package unnamed;

public interface SizedList {
}
