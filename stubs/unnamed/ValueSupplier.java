// Stand-in for a lazily read value supplier: only the members this project calls.
package unnamed;

public interface ValueSupplier {
    Object get();
}
