// Stand-in for the Kotlin runtime's pair: only the members this project calls.
package unnamed;

public final class ClassPair {
    public final Object first;
    public final Object second;

    public ClassPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
