/*
 * Holds one fusion outcome in three public final fields, all set once by the constructor; notes
 * keeps the same list reference it was given.
 */
package unnamed;

import java.util.List;

/**
 * A fused breathing rate in bpm, how well the estimates behind it agree (0 to 1), and the notes
 * gathered on the way.
 */
public final class FusionResult {
    public final double rate;
    public final double agreement;
    public final List notes;

    public FusionResult(double rate, double agreement, List notes) {
        this.rate = rate;
        this.agreement = agreement;
        this.notes = notes;
    }
}
