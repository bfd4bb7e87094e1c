// Stand-in for the Kotlin lazy value: only the members this project calls.
package unnamed;

public interface Lazy {
    Object getValue();
}
