/*
 * Value object holding a minimum and a maximum speed Quantity, compared and hashed by both bounds.
 */
package unnamed;

public final class SpeedTarget extends gz {
    public final Quantity maxSpeed;
    public final Quantity minSpeed;

    public SpeedTarget(Quantity minSpeed, Quantity maxSpeed) {
        this.minSpeed = minSpeed;
        this.maxSpeed = maxSpeed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SpeedTarget) {
                SpeedTarget speedTarget = (SpeedTarget) obj;
                // Both bounds must be non-null, since equals and hashCode call methods on them.
                if (this.minSpeed.equals(speedTarget.minSpeed) && this.maxSpeed.equals(speedTarget.maxSpeed)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 31 times the minimum's hash plus the maximum's, so equal targets always hash alike and
        // swapping the bounds usually changes the hash.
        return this.maxSpeed.hashCode() + (this.minSpeed.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SpeedTarget(minSpeed=" + this.minSpeed + ", maxSpeed=" + this.maxSpeed + ")";
    }
}
