/*
 * An immutable weight measurement with a time, an optional zone offset, a mass and metadata. The
 * constructor validates the mass: below API 34 it checks it locally against a per-unit lower bound
 * and the MAX_WEIGHT cap, and from 34 on it passes the whole record to SdkHelper. equals and
 * hashCode use all four fields, and only zoneOffset may be null.
 */
package unnamed;

import android.os.Build;

import java.time.Instant;
import java.time.ZoneOffset;
import java.util.LinkedHashMap;

public final class WeightEntry implements RecordType {
    public static final Mass MAX_WEIGHT;
    public final Metadata metadata;
    public final Instant time;
    public final Mass weight;
    public final ZoneOffset zoneOffset;

    static {
        LinkedHashMap units = Mass.UNITS;
        // The upper bound applied on older API levels.
        MAX_WEIGHT = MassFactory.create(1000.0d);
    }

    public WeightEntry(Instant instant, ZoneOffset zoneOffset2, Mass mass, Metadata metadata2) {
        // Every field is assigned before validation, so validateRecord(this) sees a fully built
        // record.
        this.time = instant;
        this.zoneOffset = zoneOffset2;
        this.weight = mass;
        this.metadata = metadata2;
        if (Build.VERSION.SDK_INT < 34) {
            // The lower bound is the value that UnitRegistry returns from Mass.UNITS for this
            // mass's own unit, and "weight" names the field in any failure.
            ValidationHelper.requireNotLess(mass, (Mass) UnitRegistry.lookup(Mass.UNITS, mass.unit), "weight");
            ValidationHelper.requireNotMore(mass, MAX_WEIGHT, "weight");
            return;
        }
        SdkHelper.validateRecord(this);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WeightEntry)) {
            return false;
        }
        WeightEntry weightEntry = (WeightEntry) obj;
        // ObjectEquality.areEqual handles zoneOffset, which may be null; calling equals on the
        // other fields assumes they are non-null.
        if (this.weight.equals(weightEntry.weight) && this.time.equals(weightEntry.time) && ObjectEquality.areEqual(this.zoneOffset, weightEntry.zoneOffset) && this.metadata.equals(weightEntry.metadata)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the 31-multiplier chain in field order weight, time, zoneOffset, metadata, with a
        // null zoneOffset adding 0.
        int hashCode = this.weight.hashCode() * 31;
        int value = Strings.mixHash(this.time, hashCode, 31);
        ZoneOffset zoneOffset2 = this.zoneOffset;
        int i = (value + (zoneOffset2 != null ? zoneOffset2.hashCode() : 0)) * 31;
        return this.metadata.hashCode() + i;
    }

    @Override
    public final String toString() {
        StringBuilder append = new StringBuilder().append("WeightRecord(time=").append(this.time).append(", zoneOffset=").append(this.zoneOffset);
        append.append(", weight=");
        append.append(this.weight);
        append.append(", metadata=");
        // Strings.appendAndClose adds metadata and the closing ')', which gives, for example,
        // "WeightRecord(time=..., zoneOffset=null, weight=..., metadata=...)".
        return Strings.appendAndClose(append, this.metadata, ')');
    }
}
