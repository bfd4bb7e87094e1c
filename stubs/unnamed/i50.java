// Stand-in for the Kotlin runtime's one-argument function: only the members this project calls.
package unnamed;

public interface i50 {
    Object invoke(Object arg);
}
