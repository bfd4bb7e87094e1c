/*
 * Value record for a time span with optional zone offsets, a list of samples and metadata. The
 * constructor rejects a start after the end. equals, hashCode and toString each cover the same six
 * fields: null offsets are compared through ObjectEquality and hash as 0, while the other fields
 * are used directly.
 */
package unnamed;

import java.time.Instant;
import java.time.ZoneOffset;
import java.util.List;

public final class CyclingPedalingCadenceRecord2 implements RecordType {
    public static final int VERSION = 0;

    public final Instant startTime;

    public final ZoneOffset startZoneOffset;

    public final Instant endTime;

    public final ZoneOffset endZoneOffset;

    public final List samples;

    public final Metadata metadata;

    public CyclingPedalingCadenceRecord2(Instant startTime, ZoneOffset startZoneOffset, Instant endTime, ZoneOffset endZoneOffset, List samples, Metadata metadata) {
        this.startTime = startTime;
        this.startZoneOffset = startZoneOffset;
        this.endTime = endTime;
        this.endZoneOffset = endZoneOffset;
        this.samples = samples;
        this.metadata = metadata;

        // Fields are stored before the check runs. A start equal to the end passes, for example
        // 10:00 to 10:00, and only a start strictly after the end stops construction. A null start
        // or end throws NullPointerException from isAfter.
        if (startTime.isAfter(endTime)) {
            Assertions.fail("startTime must not be after endTime.");
            throw null;
        }
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (that instanceof CyclingPedalingCadenceRecord2) {
            CyclingPedalingCadenceRecord2 cadenceRecord = (CyclingPedalingCadenceRecord2) that;
            Instant otherStart = cadenceRecord.startTime;
            // Only the two offsets go through ObjectEquality because either may be null. The
            // times, samples and metadata are dereferenced directly.
            return this.startTime.equals(otherStart) && ObjectEquality.areEqual(startZoneOffset, cadenceRecord.startZoneOffset) && endTime.equals(cadenceRecord.endTime)
                    && ObjectEquality.areEqual(endZoneOffset, cadenceRecord.endZoneOffset) && samples.equals(cadenceRecord.samples)
                    && metadata.equals(cadenceRecord.metadata);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Follows a 31-multiplier chain: (start*31 + startOffset)*31 is passed to Strings.mixHash
        // with endTime, then endOffset is added and the sum times 31 is added to samples, and that
        // sum times 31 is added to metadata.
        int hash = (startTime.hashCode() * 31);
        ZoneOffset startZoneOffset = this.startZoneOffset;
        int startHash;
        if (startZoneOffset != null) {
            startHash = startZoneOffset.hashCode();
        } else {
            startHash = 0;
        }
        int startZoneOffsetHash = (hash + startHash) * 31;
        int endTimeHash = Strings.mixHash(endTime, startZoneOffsetHash, 31);
        ZoneOffset endZoneOffset = this.endZoneOffset;
        int endHash;
        if (endZoneOffset != null) {
            endHash = endZoneOffset.hashCode();
        } else {
            endHash = 0;
        }
        return metadata.hashCode() + ((samples.hashCode() + ((endTimeHash + endHash) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // The text names the type without the trailing 2. The last call receives metadata and ')'
        // to finish the string.
        StringBuilder sb = new StringBuilder("CyclingPedalingCadenceRecord(startTime=");
        sb.append(startTime);
        sb.append(", startZoneOffset=");
        sb.append(startZoneOffset);
        sb.append(", endTime=");
        sb.append(endTime);
        sb.append(", endZoneOffset=");
        sb.append(endZoneOffset);
        sb.append(", samples=");
        sb.append(samples);
        sb.append(", metadata=");
        return Strings.appendAndClose(sb, metadata, ')');
    }
}
