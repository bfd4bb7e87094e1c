/*
 * An amount tied to a MeasureUnit. Comparison, equality and hashing work on the base value, so the
 * same amount written in different units compares and hashes as equal. ZERO_BY_UNIT holds a
 * prebuilt zero for each unit, in the order of MeasureUnit.values().
 */
package unnamed;

import java.util.LinkedHashMap;

public final class Quantity2 implements Comparable {
    public static final LinkedHashMap ZERO_BY_UNIT;
    public final double amount;
    public final MeasureUnit unit;

    static {
        // A zero quantity for every unit.
        MeasureUnit[] units = MeasureUnit.values();
        int capacity = MapSizing.capacity(units.length);
        // The map capacity is never below 16, whatever MapSizing.capacity returns for a short unit
        // list.
        LinkedHashMap map = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (MeasureUnit unit : units) {
            map.put(unit, new Quantity2(0.0, unit));
        }
        ZERO_BY_UNIT = map;
    }

    public Quantity2(double amount, MeasureUnit unit) {
        this.amount = amount;
        this.unit = unit;
    }

    public final double baseValue() {
        // The base value is the amount times the unit's factor. For example, 2.5 with a factor of
        // 1000 gives 2500.0.
        return this.unit.factor() * this.amount;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        Quantity2 o = (Quantity2) obj;
        // Same-unit quantities compare their raw amounts without scaling. Otherwise the base
        // values are compared. For example, 1 unit with factor 1000 ranks above 500 units with
        // factor 1.
        if (this.unit == o.unit) {
            return Double.compare(this.amount, o.amount);
        }
        return Double.compare(baseValue(), o.baseValue());
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Quantity2)) {
            return false;
        }
        Quantity2 other = (Quantity2) obj;
        if (this.unit == other.unit) {
            return this.amount == other.amount;
        }
        return baseValue() == other.baseValue();
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Hashing the base value, not the amount, keeps the hash in line with the cross-unit
        // equality above.
        return Double.hashCode(baseValue());
    }

    @Override // java.lang.Object
    public final String toString() {
        double d = this.amount;
        MeasureUnit measureUnit = this.unit;
        // The text is the amount, a space, then the unit's label.
        return d + " " + measureUnit.label();
    }
}
