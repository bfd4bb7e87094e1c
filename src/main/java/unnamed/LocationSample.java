/*
 * Immutable location fix: a time, a latitude and longitude, and optional accuracy and altitude
 * measures. The constructor stores every field and then checks ranges through ValidationHelper:
 * latitude must lie in -90 to 90, longitude in -180 to 180, and any given accuracy must not fall
 * below the default measure for its unit. equals, hashCode and toString cover all six fields.
 */
package unnamed;

import java.time.Instant;

public final class LocationSample {
    public final Instant time;
    public final double latitude;
    public final double longitude;
    public final Measure horizontalAccuracy;
    public final Measure verticalAccuracy;
    public final Measure altitude;

    /**
     * Any of the three measures may be null. Altitude gets no check here.
     */
    public LocationSample(Instant instant, double d, double d2, Measure measure, Measure measure2, Measure measure3) {
        this.time = instant;
        this.latitude = d;
        this.longitude = d2;
        this.horizontalAccuracy = measure;
        this.verticalAccuracy = measure2;
        this.altitude = measure3;
        ValidationHelper.requireNotLess(d, -90.0d, "latitude");
        ValidationHelper.requireNotMore(d, 90.0d, "latitude");
        ValidationHelper.requireNotLess(d2, -180.0d, "longitude");
        ValidationHelper.requireNotMore(d2, 180.0d, "longitude");
        if (measure != null) {
            // The lower bound comes from Measure.DEFAULTS for the same unit, so the comparison is
            // made in that unit.
            ValidationHelper.requireNotLess(measure, (Measure) UnitRegistry.lookup(Measure.DEFAULTS, measure.unit), "horizontalAccuracy");
        }
        if (measure2 != null) {
            ValidationHelper.requireNotLess(measure2, (Measure) UnitRegistry.lookup(Measure.DEFAULTS, measure2.unit), "verticalAccuracy");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof LocationSample)) {
                return false;
            }
            LocationSample locationSample = (LocationSample) obj;
            // Latitude and longitude use primitive !=. The measures go through
            // ObjectEquality.areEqual because any of them may be null.
            if (!this.time.equals(locationSample.time) || this.latitude != locationSample.latitude || this.longitude != locationSample.longitude || !ObjectEquality.areEqual(this.horizontalAccuracy, locationSample.horizontalAccuracy) || !ObjectEquality.areEqual(this.verticalAccuracy, locationSample.verticalAccuracy) || !ObjectEquality.areEqual(this.altitude, locationSample.altitude)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCodeHashCode = ((this.time.hashCode() * 31) + Double.hashCode(this.latitude)) * 31;
        double d = this.longitude;
        Measure measure = this.horizontalAccuracy;
        int iHashCode = (hashCodeHashCode + Double.hashCode(d)) * 31;
        // A null measure adds 0, in the usual 31-multiplier hash over the six fields in
        // declaration order.
        int iHashCode2 = (measure != null ? measure.hashCode() : 0) + iHashCode;
        Measure measure2 = this.verticalAccuracy;
        int iHashCode3 = iHashCode2 * 31;
        int iHashCode4 = (iHashCode3 + (measure2 != null ? measure2.hashCode() : 0)) * 31;
        Measure measure3 = this.altitude;
        return iHashCode4 + (measure3 != null ? measure3.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Location(time=" + this.time + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ", horizontalAccuracy=" + this.horizontalAccuracy + ", verticalAccuracy=" + this.verticalAccuracy + ", altitude=" + this.altitude + ")";
    }
}
