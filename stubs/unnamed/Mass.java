// Stand-in for the Health Connect client's mass value: only the members this project calls.
package unnamed;

import java.util.LinkedHashMap;

public final class Mass {
    // A zero mass for each unit; the records read it under both names.
    public static final LinkedHashMap ZEROS = new LinkedHashMap();
    public static final LinkedHashMap UNITS = ZEROS;
    public final double amount;
    public final String unit;
    public final String unitKey;

    static {
        for (String unit : new String[]{"g", "kg", "mg", "µg", "oz", "lb"}) {
            ZEROS.put(unit, new Mass(0.0d, unit));
        }
    }

    public Mass(double amount, String unit) {
        this.amount = amount;
        this.unit = unit;
        this.unitKey = unit;
    }
}
