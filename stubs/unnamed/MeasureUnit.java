// Stand-in for the Health Connect client's energy units: only the members this project calls.
package unnamed;

public enum MeasureUnit {
    CALORIES(1.0d, "cal"),
    KILOCALORIES(1000.0d, "kcal"),
    JOULES(0.2390057361d, "J"),
    KILOJOULES(239.0057361d, "kJ");

    // Calories per one of this unit.
    public final double factor;
    public final String label;

    MeasureUnit(double factor, String label) {
        this.factor = factor;
        this.label = label;
    }

    public double factor() {
        return this.factor;
    }

    public String label() {
        return this.label;
    }
}
