// Stand-in for the Kotlin runtime's boxed double: only the members this project calls.
package unnamed;

public final class BoxedDouble {
    public final double value;

    public BoxedDouble(double value) {
        this.value = value;
    }
}
