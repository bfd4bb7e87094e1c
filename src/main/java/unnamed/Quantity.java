/*
 * Holds an amount in a Unit and compares, equates and hashes quantities by the amount multiplied
 * by the unit's factor. A shared zero Quantity is cached for each unit, in declaration order.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class Quantity implements Comparable {
    public static final LinkedHashMap ZERO_BY_UNIT;
    public final double amount;
    public final Unit unit;

    static {
        Unit[] values = Unit.values();
        // The map capacity is never below 16, even when there are only a few units.
        int capacity = CollectionSizes.mapCapacity(values.length);
        LinkedHashMap zeroByUnit = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (Unit unit : values) {
            zeroByUnit.put(unit, new Quantity(0.0d, unit));
        }
        ZERO_BY_UNIT = zeroByUnit;
    }

    public Quantity(double d, Unit unit) {
        this.amount = d;
        this.unit = unit;
    }

    public final double baseValue() {
        return this.unit.factor() * this.amount;
    }

    @Override
    public final int compareTo(Object obj) {
        Quantity quantity = (Quantity) obj;
        // Quantities in the same unit compare raw amounts; across units, for example, 1.5 with
        // factor 1000 against 2000 with factor 1 compares 1500.0 with 2000.0, so the first is
        // smaller.
        if (this.unit == quantity.unit) {
            return Double.compare(this.amount, quantity.amount);
        }
        return Double.compare(baseValue(), quantity.baseValue());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Quantity)) {
            return false;
        }
        Quantity quantity = (Quantity) obj;
        Unit otherUnit = quantity.unit;
        if (this.unit == otherUnit) {
            return this.amount == quantity.amount;
        }
        return baseValue() == quantity.baseValue();
    }

    @Override
    public final int hashCode() {
        // The hash uses the converted value, so quantities that are equal across units hash alike;
        // equal amounts in the same unit give equal products.
        return Double.hashCode(baseValue());
    }

    @Override
    public final String toString() {
        return this.amount + " " + this.unit.symbol();
    }
}
