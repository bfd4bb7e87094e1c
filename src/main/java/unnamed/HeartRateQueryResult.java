/*
 * Holds the sample list as given; an empty list means the window had no readings.
 */
package unnamed;

import java.util.ArrayList;

/** The heart-rate samples of one history window, oldest first. */
public final class HeartRateQueryResult {
    public final ArrayList<HeartRateSample> samples;

    public HeartRateQueryResult(ArrayList<HeartRateSample> samples) {
        this.samples = samples;
    }
}
