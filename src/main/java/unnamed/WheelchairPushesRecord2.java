/*
 * An immutable record of a wheelchair push count over an interval, with optional zone offsets and
 * metadata. The constructor requires the start to be strictly before the end. On API 34 and above
 * the rest of the checks go to SdkHelper.validate. Below that, count must not be negative and is
 * checked against 1,000,000 by ValidationHelper. equals compares all six fields, treating null
 * offsets as comparable; toString lists every field.
 */
package unnamed;

import android.os.Build;

import java.time.Instant;
import java.time.ZoneOffset;

public final class WheelchairPushesRecord2 implements RecordType {

    public final Instant startTime;

    public final ZoneOffset startZoneOffset;

    public final Instant endTime;

    public final ZoneOffset endZoneOffset;

    public final long count;
    public final Metadata metadata;

    public WheelchairPushesRecord2(Instant instant, ZoneOffset zoneOffset, Instant instant2, ZoneOffset zoneOffset2, long j, Metadata metadata) {
        this.startTime = instant;
        this.startZoneOffset = zoneOffset;
        this.endTime = instant2;
        this.endZoneOffset = zoneOffset2;
        this.count = j;
        this.metadata = metadata;
        // Equal instants fail too, because isBefore is strict. For example, a start equal to the
        // end is rejected.
        if (!instant.isBefore(instant2)) {
            Assertions.fail("startTime must be before endTime.");
            throw null;
        }
        // On API 34 and above the method returns right after SdkHelper.validate, so the count
        // checks below run only on older versions.
        if (Build.VERSION.SDK_INT >= 34) {
            SdkHelper.validate(this);
            return;
        }
        if (j < 0) {
            Logger4.error("count must not be negative");
            throw null;
        }
        ValidationHelper.requireNotMore(j, 1000000L, "count");
    }

    @Override
    public final boolean equals(Object obj) {

        if (this != obj) {
            if (obj instanceof WheelchairPushesRecord2) {

                WheelchairPushesRecord2 wheelchairPushesRecord2 = (WheelchairPushesRecord2) obj;

                long j = wheelchairPushesRecord2.count;

                // The count is compared first because it is the cheapest check.
                if (this.count != j) {
                    return false;
                }


                if (!this.startTime.equals(wheelchairPushesRecord2.startTime)) {
                    return false;
                }


                if (!ObjectEquality.areEqual(this.startZoneOffset, wheelchairPushesRecord2.startZoneOffset)) {
                    return false;
                }

                if (!this.endTime.equals(wheelchairPushesRecord2.endTime)) {
                    return false;
                }

                if (!ObjectEquality.areEqual(this.endZoneOffset, wheelchairPushesRecord2.endZoneOffset)) {
                    return false;
                }

                return this.metadata.equals(wheelchairPushesRecord2.metadata);
            }

            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash uses count, start offset, end time, end offset and metadata but not startTime.
        // It is a subset of the fields equals compares, so equal records still get equal hashes. A
        // null offset contributes 0.
        int countHash = Long.hashCode(this.count) * 31;

        ZoneOffset zoneOffset = this.startZoneOffset;
        int startOffsetHash = (countHash + (zoneOffset != null ? zoneOffset.hashCode() : 0)) * 31;
        Instant instant = this.endTime;
        int endTimeHash = Strings.mixHash(instant, startOffsetHash, 31);


        ZoneOffset zoneOffset2 = this.endZoneOffset;

        return ((endTimeHash + (zoneOffset2 != null ? zoneOffset2.hashCode() : 0)) * 31) + this.metadata.hashCode();
    }

    @Override
    public final String toString() {
        return Strings.appendAndClose(new StringBuilder("WheelchairPushesRecord(startTime=").append(this.startTime)
                .append(", startZoneOffset=").append(this.startZoneOffset).append(", endTime=").append(this.endTime)
                .append(", endZoneOffset=").append(this.endZoneOffset).append(", count=").append(this.count)
                .append(", metadata="), this.metadata, ')');
    }


}
