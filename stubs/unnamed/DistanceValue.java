// Stand-in for the Health Connect client's length value in a unit: only the members this project calls.
package unnamed;

public final class DistanceValue extends Distance {
    public final double value;
    public final DistanceUnit unit;

    public DistanceValue(double value, DistanceUnit unit) {
        this.value = value;
        this.unit = unit;
    }
}
