/*
 * Five labels; the declaration order sets each constant's ordinal.
 */
package unnamed;

/** Which analysis of the breathing signal a respiratory-rate candidate came from. */
public enum EstimateSource {
    SPATIAL,
    CROSS_MODAL,
    PERIODICITY,
    MORPHOLOGY,
    SPECTRAL
}
