/*
 * Immutable record of a body water mass reading at one instant, with an optional zone offset and
 * metadata. The constructor assigns every field and then checks the mass against a lower bound and
 * a 1000 kg upper bound, so an out-of-range mass throws and no object is returned. equals and
 * hashCode both use mass, time, zone offset and metadata, with the zone offset handled null-aware.
 */
package unnamed;

import java.time.Instant;
import java.time.ZoneOffset;
import java.util.LinkedHashMap;

public final class BodyWaterMassRecord2 implements RecordType {

    public static final Mass MAX_MASS;

    public final Instant time;

    /** May be null. */
    public final ZoneOffset zoneOffset;

    public final Mass mass;

    public final Metadata metadata;

    static {
        LinkedHashMap zeros = Mass.UNITS;
        MAX_MASS = QuantityFactory.kilograms(1000.0);
    }

    public BodyWaterMassRecord2(
        Instant time,
        ZoneOffset zoneOffset,
        Mass mass,
        Metadata metadata) {
        this.time = time;
        this.zoneOffset = zoneOffset;
        this.mass = mass;
        this.metadata = metadata;

        // mass must lie between zero (in its own unit) and MAX_MASS
        ValidationHelper.requireNotLess(mass, (Mass) UnitRegistry.lookup(Mass.UNITS, mass.unit), "mass");
        // MAX_MASS is 1000 kg, so for example a 1200 kg mass fails here; comparing values in
        // different units is left to ValidationHelper.
        ValidationHelper.requireNotMore(mass, MAX_MASS, "mass");
    }

    @Override
    public final String toString() {
        // The printed name is BodyWaterMassRecord, not the class name.
        return "BodyWaterMassRecord(" +
            "time=" + time + ", " +
            "zoneOffset=" + zoneOffset + ", " +
            "mass=" + mass + ", " +
            "metadata=" + metadata + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BodyWaterMassRecord2)) return false;
        BodyWaterMassRecord2 otherRecord = (BodyWaterMassRecord2) other;
        // mass, time and metadata are dereferenced directly, so they must be non-null; only
        // zoneOffset goes through the null-aware helper.
        return mass.equals(otherRecord.mass) &&
            time.equals(otherRecord.time) &&
            ObjectEquality.areEqual(zoneOffset, otherRecord.zoneOffset) &&
            metadata.equals(otherRecord.metadata);
    }

    @Override
    public final int hashCode() {
        int result = mass.hashCode();
        result = 31 * result + time.hashCode();
        // A null zone offset contributes 0 to the hash.
        result = 31 * result + (zoneOffset != null ? zoneOffset.hashCode() : 0);
        result = 31 * result + metadata.hashCode();
        return result;
    }
}
