// Stand-in for a Health Connect unit factory bound as a function reference: only the members this project calls.
package unnamed;

public final class DoubleTransformer {
    /**
     * Health Connect is not installed, so there are no unit objects: the value is kept as a
     * plain Double.
     */
    public static Object convert(double value) {
        return value;
    }
}
