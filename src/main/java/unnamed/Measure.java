/*
 * Represents an amount in a unit that is compared, equated and hashed by its value converted
 * through the unit's factor, with a prebuilt zero measure for each unit.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class Measure implements Comparable {
    public final double amount;
    public final MeasureUnit unit;

    // A zero measure for every unit.
    public static final LinkedHashMap DEFAULTS;
    static {
        MeasureUnit[] entries = MeasureUnit.values();
        int capacity = UnitRegistry.capacityFor(entries.length);
        // Capacity is never below 16; insertion order follows MeasureUnit.values().
        LinkedHashMap result = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (MeasureUnit type : entries) {
            result.put(type, new Measure(0.0, type));
        }
        DEFAULTS = result;
    }


    public Measure(double amount, MeasureUnit unit) {
        this.amount = amount;
        this.unit = unit;
    }

    /**
     * E.g. amount 2 with a unit factor of 1000 gives 2000.
     */
    public final double toBase() {
        return unit.factor() * amount;
    }

    /**
     * Same-unit measures compare raw amounts; mixed units compare base values, so 1 at factor 1000
     * ranks above 999 at factor 1.
     */
    @Override
    public final int compareTo(Object obj) {
        Measure other = (Measure) obj;
        MeasureUnit unit1 = this.unit;
        MeasureUnit unit2 = other.unit;
        if (unit1 == unit2) {
            return Double.compare(amount, other.amount);
        }
        return Double.compare(toBase(), other.toBase());
    }


    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Measure)) return false;
        Measure other = (Measure) o;

        MeasureUnit thisUnit2 = unit;
        MeasureUnit otherUnit = other.unit;

        if (thisUnit2 == otherUnit) {
            return amount == other.amount;
        }
        return toBase() == other.toBase();
    }

    /**
     * Hashes the base value, so measures in different units with equal base values share a hash,
     * matching equals.
     */
    @Override
    public final int hashCode() {
        double base = toBase();
        return Double.hashCode(base);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Amount, a space, then the unit's label, e.g. 2.0 followed by the label.
        sb.append(amount).append(" ").append(unit.label());
        return sb.toString();
    }
}
