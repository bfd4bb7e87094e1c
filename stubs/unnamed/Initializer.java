// Stand-in for a Kotlin Function0 as the lazy initializer: only the members this project calls.
package unnamed;

public interface Initializer {
    Object invoke();
}
