// Stand-in for the dependency injection runtime's Provider: only the members this project calls.
package unnamed;

/** Hands out an instance of what it provides. */
public interface InstanceProvider {
    Object get();
}
