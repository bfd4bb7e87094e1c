// Stand-in for the dependency injection runtime's provider: only the members this project calls.
package unnamed;

public interface gz0 {
    Object get();
}
