/*
 * Immutable pairing of an instant with a power reading, validated in the constructor against a
 * lower bound from UnitRegistry.lookup and an upper bound of PowerRecord2.MAX_POWER.
 */
package unnamed;

import java.time.Instant;

public final class PowerSample
{
    public final nw0 power;
    public final Instant time;
    
    public PowerSample(final Instant time, final nw0 power) {
        this.time = time;
        this.power = power;
        // The checks run after both fields are assigned. A null power fails as soon as power.K is
        // read here.
        ValidationHelper.requireNotLess(power, (nw0)UnitRegistry.lookup(nw0.L, power.K), "power");
        ValidationHelper.requireNotMore(power, PowerRecord2.MAX_POWER, "power");
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof PowerSample) {
                final PowerSample powerSample = (PowerSample)o;
                if (this.time.equals(powerSample.time) && this.power.equals(powerSample.power)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // The hash is 31 times the time hash plus the power hash, which agrees with equals
        // comparing both fields.
        return this.power.hashCode() + this.time.hashCode() * 31;
    }
    
    @Override
    public final String toString() {
        return "Sample(time=" + this.time + ", power=" + this.power + ")";
    }
}
