// Stand-in for the Health Connect client's mass value: only the members this project calls.
package unnamed;

import java.util.LinkedHashMap;

/**
 * Equals is identity here, while Health Connect's Mass counts masses equal when their amounts in
 * grams match.
 */
public final class Mass implements Comparable {
    public static final String[] UNIT_NAMES = {"g", "kg", "mg", "µg", "oz", "lb"};
    public static final double[] GRAMS_PER_UNIT = {1.0d, 1000.0d, 0.001d, 0.000001d, 28.34952d, 453.59237d};
    // A zero mass for each unit.
    public static final LinkedHashMap UNITS = new LinkedHashMap();
    public final double amount;
    public final String unit;

    static {
        for (String unit : UNIT_NAMES) {
            UNITS.put(unit, new Mass(0.0d, unit));
        }
    }

    public Mass(double amount, String unit) {
        this.amount = amount;
        this.unit = unit;
    }

    public double inGrams() {
        for (int i = 0; i < UNIT_NAMES.length; i++) {
            if (UNIT_NAMES[i].equals(this.unit)) {
                return this.amount * GRAMS_PER_UNIT[i];
            }
        }
        throw new IllegalArgumentException("Unknown mass unit: " + this.unit);
    }

    @Override
    public int compareTo(Object other) {
        Mass mass = (Mass) other;
        return this.unit.equals(mass.unit) ? Double.compare(this.amount, mass.amount) : Double.compare(inGrams(), mass.inGrams());
    }

    @Override
    public String toString() {
        return this.amount + " " + this.unit;
    }
}
