/*
 * Immutable input to RateFusion.fuse, which drops candidates whose confidence is 0 or below or
 * whose rate lies outside its range.
 */
package unnamed;

/**
 * One rate estimate offered to rate fusion: where it came from, the rate in bpm, its confidence
 * (0 to 1) and how far in bpm another estimate may lie and still agree with it.
 */
public final class RateCandidate {
    public final EstimateSource source;
    public final double rate;
    public final double confidence;
    public final double tolerance;

    /**
     * No value is checked here, so the tolerance is used exactly as given.
     */
    public RateCandidate(EstimateSource source, double rate, double confidence, double tolerance) {
        this.source = source;
        this.rate = rate;
        this.confidence = confidence;
        this.tolerance = tolerance;
    }
}
