/*
 * Immutable record of one region and channel's signal and score; the two arrays are kept by
 * reference, so changing them later changes what every holder of this candidate sees.
 */
package unnamed;

/** One camera region and colour channel's pulse signal, raw and filtered, with its quality score. */
public final class Candidate {
    public final int region;
    public final int channel;
    public final double[] rawSignal;
    public final double[] filteredSignal;
    public final double score;

    public Candidate(int region, int channel, double[] rawSignal, double[] filteredSignal, double score) {
        this.region = region;
        this.channel = channel;
        this.rawSignal = rawSignal;
        this.filteredSignal = filteredSignal;
        this.score = score;
    }
}
