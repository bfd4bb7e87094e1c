/*
 * Immutable pairing of an Instant with a rate that is validated in the constructor. Equality and
 * hashing both cover the two fields.
 */
package unnamed;

import java.time.Instant;

public final class RateSample {
    public final Instant time;
    public final double rate;

    public RateSample(Instant time, double rate) {
        this.time = time;
        this.rate = rate;
        // The fields are assigned before the checks run; a rate above 10000.0 is rejected by
        // requireNotMore.
        ValidationHelper.checkValid("rate", rate);
        ValidationHelper.requireNotMore(rate, 10000.0d, "rate");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // time is compared with equals and rate with primitive ==.
            return (obj instanceof RateSample) && this.time.equals(((RateSample) obj).time) && this.rate == ((RateSample) obj).rate;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash = 31 × time hash + Double.hashCode(rate), combining both fields that equals
        // compares.
        return Double.hashCode(this.rate) + (this.time.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Sample(time=" + this.time + ", rate=" + this.rate + ")";
    }
}
