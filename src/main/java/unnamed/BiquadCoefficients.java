/*
 * Immutable bundle of seven quality factors handed together to the fusion step; the constructor
 * stores them as given, so keeping each within 0 to 1 is up to whoever builds it, and because all
 * seven are doubles, a swapped argument pair still compiles.
 */
package unnamed;

/** The quality factors, each 0 to 1, that weight the rate candidates when they are fused. */
public class BiquadCoefficients {
    public final double signalQuality;
    public final double periodicity;
    public final double agreement;
    public final double estimatorAgreement;
    public final double frameTiming;
    public final double artifact;
    public final double consistency;

    public BiquadCoefficients(double signalQuality, double periodicity, double agreement, double estimatorAgreement, double frameTiming, double artifact, double consistency) {
        this.signalQuality = signalQuality;
        this.periodicity = periodicity;
        this.agreement = agreement;
        this.estimatorAgreement = estimatorAgreement;
        this.frameTiming = frameTiming;
        this.artifact = artifact;
        this.consistency = consistency;
    }
}
