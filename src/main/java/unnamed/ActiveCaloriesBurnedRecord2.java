/*
 * Immutable value for energy burned between two instants, with optional zone offsets and metadata.
 * The constructor stores every field and then validates it. Energy must lie between the zero
 * quantity of its own unit and ENERGY_LIMIT, and startTime must be strictly before endTime, so no
 * instance exists with a reversed or empty interval. equals, hashCode and toString cover the same
 * six fields, and the two zone offsets may be null.
 */
package unnamed;

import java.time.Instant;
import java.time.ZoneOffset;

public final class ActiveCaloriesBurnedRecord2 implements RecordType {

    /**
     * Upper bound for energy, checked by ValidationHelper.requireNotMore in the constructor.
     */
    public static final Quantity2 ENERGY_LIMIT = QuantityFactory.of(1e6);

    public final Instant startTime;
    public final ZoneOffset startZoneOffset;
    public final Instant endTime;
    public final ZoneOffset endZoneOffset;
    public final Quantity2 energy;
    public final Metadata metadata;

    public ActiveCaloriesBurnedRecord2(
            Instant startTime,
            ZoneOffset startZoneOffset,
            Instant endTime,
            ZoneOffset endZoneOffset,
            Quantity2 energy,
            Metadata metadata) {
        this.startTime = startTime;
        this.startZoneOffset = startZoneOffset;
        this.endTime = endTime;
        this.endZoneOffset = endZoneOffset;
        this.energy = energy;
        this.metadata = metadata;
        // The zero bound is looked up by energy's own unit, so the comparison stays within one
        // unit; a null energy throws NullPointerException here when energy.unit is read.
        ValidationHelper.requireNotLess(
                energy, (Quantity2) MapAccess.getValue(Quantity2.ZERO_BY_UNIT, energy.unit), "energy");
        ValidationHelper.requireNotMore(energy, ENERGY_LIMIT, "energy");
        // Equal instants fail too: a record whose start and end are the same moment is rejected.
        if (!startTime.isBefore(endTime)) {
            Assertions.fail("startTime must be before endTime.");
            // throw null keeps control from leaving this block if Assertions.fail ever returns
            // normally; it raises NullPointerException.
            throw null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        boolean bool = true;
        if (this != obj) {
            if (obj instanceof ActiveCaloriesBurnedRecord2) {
                ActiveCaloriesBurnedRecord2 activeCaloriesBurnedRecord = (ActiveCaloriesBurnedRecord2) obj;
                // Zone offsets go through ObjectEquality.areEqual because they may be null; the
                // other fields are dereferenced directly.
                if (((this.energy.equals(activeCaloriesBurnedRecord.energy) && this.startTime.equals(activeCaloriesBurnedRecord.startTime)) && ObjectEquality.areEqual(this.startZoneOffset, activeCaloriesBurnedRecord.startZoneOffset)) && this.endTime.equals(activeCaloriesBurnedRecord.endTime) && ObjectEquality.areEqual(this.endZoneOffset, activeCaloriesBurnedRecord.endZoneOffset)) {
                    if (this.metadata.equals(activeCaloriesBurnedRecord.metadata)) {
                        return bool;
                    }
                }
            }
            bool = false;
        }
        return bool;
    }

    @Override
    public int hashCode() {
        int i = this.energy.hashCode() * 31;
        int withStart = Strings.mixHash(this.startTime, i, 31);
        // A null offset adds 0, so two records with null offsets hash alike, which keeps hashCode
        // consistent with equals.
        int i1 = (withStart + (this.startZoneOffset != null ? this.startZoneOffset.hashCode() : 0)) * 31;
        int withEnd = Strings.mixHash(this.endTime, i1, 31);
        int i2 = (withEnd + (this.endZoneOffset != null ? this.endZoneOffset.hashCode() : 0)) * 31;
        return this.metadata.hashCode() + i2;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The printed label omits the 2 of the class name.
        sb.append("ActiveCaloriesBurnedRecord(startTime=");
        sb.append(this.startTime);
        sb.append(", startZoneOffset=");
        sb.append(this.startZoneOffset);
        sb.append(", endTime=");
        sb.append(this.endTime);
        sb.append(", endZoneOffset=");
        sb.append(this.endZoneOffset);
        sb.append(", energy=");
        sb.append(this.energy);
        sb.append(", metadata=");
        return Strings.appendAndClose(sb, this.metadata, ')');
    }
}
