// Stand-in for the Health Connect client's power value: only the members this project calls.
package unnamed;

import java.util.LinkedHashMap;

public final class Power {
    // A zero power for each unit.
    public static final LinkedHashMap UNIT_VALUES = new LinkedHashMap();
    public final double amount;
    public final String unit;

    static {
        for (String unit : new String[]{"W", "kcal/day"}) {
            UNIT_VALUES.put(unit, new Power(0.0d, unit));
        }
    }

    public Power(double amount, String unit) {
        this.amount = amount;
        this.unit = unit;
    }
}
