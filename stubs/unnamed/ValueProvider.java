// Stand-in for a value provider: only the members this project calls.
package unnamed;

public interface ValueProvider {
    Object get();
}
