/*
 * A value type pairing a distance with a duration. Equality and hashing use both fields.
 */
package unnamed;

import java.time.Duration;

public final class DistanceAndDurationGoal extends GoalBase {
    public final Distance distance;
    public final Duration duration;

    public DistanceAndDurationGoal(Distance distance, Duration duration) {
        this.distance = distance;
        this.duration = duration;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DistanceAndDurationGoal)) {
            return false;
        }
        DistanceAndDurationGoal distanceAndDurationGoal = (DistanceAndDurationGoal) obj;
        // Both fields are dereferenced directly, so they must be non-null for equals and hashCode
        // to work.
        return this.distance.equals(distanceAndDurationGoal.distance) && this.duration.equals(distanceAndDurationGoal.duration);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash is 31 times the distance hash plus the duration hash. Two goals equal by equals
        // therefore always hash the same.
        return this.duration.hashCode() + (this.distance.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "DistanceAndDurationGoal(distance=" + this.distance + ", duration=" + this.duration + ')';
    }
}
