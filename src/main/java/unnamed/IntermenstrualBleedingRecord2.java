/*
 * Immutable record of an intermenstrual bleeding event at one instant, with an optional zone
 * offset and metadata; the constructor does no validation. equals and hashCode use all three
 * fields, with the zone offset compared null-aware.
 */
package unnamed;

import java.time.Instant;
import java.time.ZoneOffset;

public final class IntermenstrualBleedingRecord2 implements RecordType {

    public final Instant time;

    /** May be null. */
    public final ZoneOffset zoneOffset;

    public final Metadata metadata;

    public IntermenstrualBleedingRecord2(Instant time, ZoneOffset zoneOffset, Metadata metadata) {
        this.time = time;
        this.zoneOffset = zoneOffset;
        this.metadata = metadata;
    }

    @Override
    public final String toString() {
        return "IntermenstrualBleedingRecord(" +
            "time=" + time + ", " +
            "zoneOffset=" + zoneOffset + ", " +
            "metadata=" + metadata + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof IntermenstrualBleedingRecord2)) return false;
        IntermenstrualBleedingRecord2 otherRecord = (IntermenstrualBleedingRecord2) other;
        // time and metadata are dereferenced directly, so both must be non-null or equals throws
        // NullPointerException.
        return time.equals(((IntermenstrualBleedingRecord2) other).time) &&
            ObjectEquality.areEqual(zoneOffset, otherRecord.zoneOffset) &&
            metadata.equals(otherRecord.metadata);
    }

    @Override
    public final int hashCode() {
        int result = time.hashCode();
        // A null zone offset contributes 0 to the hash.
        result = 31 * result + (zoneOffset != null ? zoneOffset.hashCode() : 0);
        result = 31 * result + metadata.hashCode();
        return result;
    }
}
