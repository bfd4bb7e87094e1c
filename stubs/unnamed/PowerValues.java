// Stand-in for the Health Connect client's power factory: only the members this project calls.
package unnamed;

public abstract class PowerValues {
    // Power in watts.
    public static Power of(double watts) {
        return new Power(watts);
    }
}
