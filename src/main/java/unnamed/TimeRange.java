/*
 * Immutable pair of start and end Instants, compared by value. hashCode seeds with 31 times the
 * start's hash before mixing in end.
 */
package unnamed;

import java.time.Instant;

public final class TimeRange {
    public final Instant start;

    public final Instant end;

    public TimeRange(Instant start, Instant end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        else if (!(obj instanceof TimeRange)) return false;
        else {
            TimeRange other = (TimeRange) obj;
            // Both instants must be non-null, because equals and hashCode call methods on them
            // directly.
            return this.start.equals(other.start) && this.end.equals(other.end);
        }
    }

    @Override
    public final int hashCode() {
        int startHash = this.start.hashCode() * 31;
        return Strings.mixHash(this.end, startHash, 961);
    }
}
