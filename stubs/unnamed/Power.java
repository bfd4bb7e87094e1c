// Stand-in for the Health Connect client's power value: only the members this project calls.
package unnamed;

import java.util.LinkedHashMap;

public final class Power implements Comparable {
    // A zero power for each unit.
    public static final LinkedHashMap UNIT_VALUES = new LinkedHashMap();
    public final double watts;

    static {
        UNIT_VALUES.put("W", new Power(0.0d));
    }

    public Power(double watts) {
        this.watts = watts;
    }

    @Override
    public int compareTo(Object other) {
        return Double.compare(this.watts, ((Power) other).watts);
    }

    @Override
    public String toString() {
        return this.watts + " W";
    }
}
