/*
 * An interval record with start and end instants, optional zone offsets, a list of samples and
 * metadata. The constructor rejects a start after the end, and equality and hashing cover all six
 * fields. MAX_POWER is a shared constant of 100000.0 built by PowerValues.of.
 */
package unnamed;

import java.time.Instant;
import java.time.ZoneOffset;
import java.util.LinkedHashMap;
import java.util.List;

public final class PowerRecord2 implements RecordType {
    public static final Power MAX_POWER;
    public final Instant startTime;
    public final ZoneOffset startZoneOffset;
    public final Instant endTime;
    public final ZoneOffset endZoneOffset;
    public final List samples;
    public final Metadata metadata;

    static {
        LinkedHashMap map = Power.UNIT_VALUES;
        MAX_POWER = PowerValues.of(100000.0);
    }

    public PowerRecord2(Instant startTime, ZoneOffset startZoneOffset, Instant endTime, ZoneOffset endZoneOffset, List samples, Metadata metadata) {
        this.startTime = startTime;
        this.startZoneOffset = startZoneOffset;
        this.endTime = endTime;
        this.endZoneOffset = endZoneOffset;
        this.samples = samples;
        this.metadata = metadata;
        // Equal start and end times are accepted. If Assertions.fail returns instead of throwing,
        // "throw null" raises a NullPointerException, so construction never completes for a
        // reversed interval.
        if (startTime.isAfter(endTime)) {
            Assertions.fail("startTime must not be after endTime.");
            throw null;
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PowerRecord2)) {
            return false;
        }
        PowerRecord2 powerRecord2 = (PowerRecord2) obj;
        // The zone offsets go through ObjectEquality.areEqual because they may be null. The
        // instants, samples and metadata are compared with equals directly and must be non-null.
        return this.startTime.equals(powerRecord2.startTime) && ObjectEquality.areEqual(this.startZoneOffset, powerRecord2.startZoneOffset) && this.endTime.equals(powerRecord2.endTime) && ObjectEquality.areEqual(this.endZoneOffset, powerRecord2.endZoneOffset) && this.samples.equals(powerRecord2.samples) && this.metadata.equals(powerRecord2.metadata);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash chains each field with a multiplier of 31, in field order, and a null zone
        // offset counts as 0. Strings.mixHash folds in the end time between the two offsets.
        int hashCode = this.startTime.hashCode() * 31;
        ZoneOffset zoneOffset = this.startZoneOffset;
        int m = Strings.mixHash(this.endTime, (hashCode + (zoneOffset != null ? zoneOffset.hashCode() : 0)) * 31, 31);
        ZoneOffset zoneOffset2 = this.endZoneOffset;
        return this.metadata.hashCode() + ((this.samples.hashCode() + ((m + (zoneOffset2 != null ? zoneOffset2.hashCode() : 0)) * 31)) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        // The text begins "PowerRecord(" and lists the fields in declaration order.
        // Strings.appendAndClose appends the metadata and the closing parenthesis.
        StringBuilder sb = new StringBuilder("PowerRecord(startTime=");
        sb.append(this.startTime);
        sb.append(", startZoneOffset=");
        sb.append(this.startZoneOffset);
        sb.append(", endTime=");
        sb.append(this.endTime);
        sb.append(", endZoneOffset=");
        sb.append(this.endZoneOffset);
        sb.append(", samples=");
        sb.append(this.samples);
        sb.append(", metadata=");
        return Strings.appendAndClose(sb, this.metadata, ')');
    }
}
