// Stand-in for a type factory: only the members this project calls.
package unnamed;

public interface TypeFactory {
}
