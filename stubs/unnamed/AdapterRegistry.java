// Stand-in for the adapter registry builder: only the members this project calls.
package unnamed;

public interface AdapterRegistry {
    void register(Class type, Object adapter);
}
