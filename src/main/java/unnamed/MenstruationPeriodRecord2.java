/*
 * Value record for a period span with optional zone offsets and metadata. Construction requires
 * the start to be strictly before the end and the length to be at most MAX_PERIOD. equals,
 * hashCode and toString each cover all five fields, comparing null offsets through ObjectEquality
 * and hashing them as 0.
 */
package unnamed;

import java.time.Duration;
import java.time.Instant;
import java.time.ZoneOffset;

public final class MenstruationPeriodRecord2 implements RecordType {
    /**
     * Upper bound checked by the constructor. A span of exactly 31 days is allowed.
     */
    public static final Duration MAX_PERIOD = Duration.ofDays(31L);

    public final Instant startTime;

    public final ZoneOffset startZoneOffset;

    public final Instant endTime;

    public final ZoneOffset endZoneOffset;

    public final Metadata metadata;

    public MenstruationPeriodRecord2(Instant startTime, ZoneOffset startZoneOffset, Instant endTime, ZoneOffset endZoneOffset, Metadata metadata) {
        this.startTime = startTime;
        this.startZoneOffset = startZoneOffset;
        this.endTime = endTime;
        this.endZoneOffset = endZoneOffset;
        this.metadata = metadata;

        // A zero-length span is rejected here, so the start must come strictly before the end. A
        // null start or end throws NullPointerException from isBefore.
        if (!startTime.isBefore(endTime)) {
            Assertions.fail("startTime must be before endTime.");
            throw null;
        }
        // compareTo > 0 rejects only spans longer than MAX_PERIOD. A span from midnight to
        // midnight 31 days later passes, while one second more fails.
        if (Duration.between(startTime, endTime).compareTo(MenstruationPeriodRecord2.MAX_PERIOD) > 0) {
            Assertions.fail("Period must not exceed 31 days");
            throw null;
        }
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (that instanceof MenstruationPeriodRecord2) {
            MenstruationPeriodRecord2 recordDef = (MenstruationPeriodRecord2) that;
            Instant otherStart = recordDef.startTime;
            // Checks short-circuit in field order. Times are compared directly, offsets through
            // ObjectEquality, and metadata is compared last.
            if (this.startTime.equals(otherStart) && ObjectEquality.areEqual(startZoneOffset, recordDef.startZoneOffset)) {
                Instant otherEnd = recordDef.endTime;
                if (this.endTime.equals(otherEnd) && ObjectEquality.areEqual(endZoneOffset, recordDef.endZoneOffset)) {
                    Metadata metadata = this.metadata;
                    Metadata otherMetadata = recordDef.metadata;
                    return metadata.equals(otherMetadata);
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computes ((start*31 + startOffset)*31 folded with endTime by Strings.mixHash, plus
        // endOffset)*31, plus metadata, with null offsets contributing 0.
        int hashCode1 = (this.startTime.hashCode() * 31);
        int startZoneOffsetHashcode;
        if (startZoneOffset != null) {
            startZoneOffsetHashcode = startZoneOffset.hashCode();
        } else {
            startZoneOffsetHashcode = 0;
        }
        int hashCode3 = Strings.mixHash(endTime, ((hashCode1 + startZoneOffsetHashcode) * 31), 31);
        int endZoneOffsetHashCode;
        if (endZoneOffset != null) {
            endZoneOffsetHashCode = endZoneOffset.hashCode();
        } else {
            endZoneOffsetHashCode = 0;
        }
        return metadata.hashCode() + ((hashCode3 + endZoneOffsetHashCode) * 31);
    }

    @Override
    public final String toString() {
        // The text names the type without the trailing 2. The last call adds metadata and the
        // closing parenthesis.
        StringBuilder sb = new StringBuilder("MenstruationPeriodRecord(startTime=");
        sb.append(startTime);
        sb.append(", startZoneOffset=");
        sb.append(startZoneOffset);
        sb.append(", endTime=");
        sb.append(endTime);
        sb.append(", endZoneOffset=");
        sb.append(endZoneOffset);
        sb.append(", metadata=");
        return Strings.appendAndClose(sb, metadata, ')');
    }
}
