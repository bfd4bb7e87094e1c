/*
 * An immutable heart-rate record over a time span, holding start and end instants, optional zone
 * offsets, a sample list, and metadata. The constructor rejects a start time after the end time.
 * Equality, hashing and toString each cover all six fields.
 */
package unnamed;

import java.time.Instant;
import java.time.ZoneOffset;
import java.util.List;

public final class HeartRateRecord2 implements RecordType {

    public final Instant startTime;

    public final ZoneOffset startZoneOffset;

    public final Instant endTime;

    public final ZoneOffset endZoneOffset;

    public final List samples;

    public final Metadata metadata;

    public HeartRateRecord2(Instant instant, ZoneOffset zoneOffset, Instant instant2, ZoneOffset zoneOffset2, List list, Metadata metadata) {
        this.startTime = instant;
        this.startZoneOffset = zoneOffset;
        this.endTime = instant2;
        this.endZoneOffset = zoneOffset2;
        this.samples = list;
        this.metadata = metadata;
        // The check runs after all fields are assigned. An equal start and end is allowed; only a
        // start strictly after the end fails.
        if (instant.isAfter(instant2)) {
            Assertions.fail("startTime must not be after endTime.");
            // If Assertions.fail returns, throw null raises a NullPointerException, so
            // construction can never finish with a reversed span.
            throw null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HeartRateRecord2)) {
            return false;
        }
        HeartRateRecord2 heartRateRecord = (HeartRateRecord2) obj;
        // Only the zone offsets are compared in a null-tolerant way. The instants, samples and
        // metadata are called directly, so a null among them throws NullPointerException.
        return this.startTime.equals(heartRateRecord.startTime) && ObjectEquality.areEqual(this.startZoneOffset, heartRateRecord.startZoneOffset) && this.endTime.equals(heartRateRecord.endTime) && ObjectEquality.areEqual(this.endZoneOffset, heartRateRecord.endZoneOffset) && this.samples.equals(heartRateRecord.samples) && this.metadata.equals(heartRateRecord.metadata);
    }

    @Override
    public int hashCode() {
        // Builds the hash in field order with a multiplier of 31, and a null zone offset adds 0.
        // The order must match the fields used in equals so that equal records hash alike.
        int hash = this.startTime.hashCode() * 31;
        ZoneOffset zoneOffset = this.startZoneOffset;
        int withStartOffset = (hash + (zoneOffset != null ? zoneOffset.hashCode() : 0)) * 31;
        int withEndTime = Strings.mixHash(this.endTime, withStartOffset, 31);
        ZoneOffset endOffset = this.endZoneOffset;
        int withEndOffset = (withEndTime + (endOffset != null ? endOffset.hashCode() : 0)) * 31;
        int withSamples = (this.samples.hashCode() + withEndOffset) * 31;
        return this.metadata.hashCode() + withSamples;
    }

    @Override
    public String toString() {
        StringBuilder y = new StringBuilder("HeartRateRecord(startTime=");
        y.append(this.startTime);
        y.append(", startZoneOffset=");
        y.append(this.startZoneOffset);
        y.append(", endTime=");
        y.append(this.endTime);
        y.append(", endZoneOffset=");
        y.append(this.endZoneOffset);
        y.append(", samples=");
        y.append(this.samples);
        y.append(", metadata=");
        // appendAndClose adds the metadata and the closing parenthesis to finish the text.
        return Strings.appendAndClose(y, this.metadata, ')');
    }
}
