// Stand-in for the Health Connect velocity units: only the members this project calls.
package unnamed;

public enum Unit {
    METERS_PER_SECOND(1.0d, "meters/sec"),
    KILOMETERS_PER_HOUR(1.0d / 3.6d, "km/h"),
    MILES_PER_HOUR(0.44704d, "miles/h");

    private final double metersPerSecond;
    private final String symbol;

    Unit(double metersPerSecond, String symbol) {
        this.metersPerSecond = metersPerSecond;
        this.symbol = symbol;
    }

    public final double factor() {
        return this.metersPerSecond;
    }

    public final String symbol() {
        return this.symbol;
    }
}
