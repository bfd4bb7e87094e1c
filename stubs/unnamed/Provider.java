// Stand-in for a javax.inject-style provider: only the members this project calls.
package unnamed;

public interface Provider {
    Object get();
}
