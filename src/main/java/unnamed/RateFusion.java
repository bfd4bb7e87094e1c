/*
 * fuse works in three passes: it keeps the estimates in range, picks the best-supported one and
 * then averages the cluster around it. lastRate and lastTime carry the previous fused rate from
 * one call to the next. The tracking bonus therefore helps only when successive calls for one
 * modality use the same instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

/**
 * Fuses the rate estimates of one measurement into a single rate for one modality: heart rate
 * (40 to 200 bpm) or breathing rate (6 to 36 bpm). The rate the most estimator families agree on
 * wins; a rate fused less than 10 s earlier backs estimates near it.
 */
public final class RateFusion {
    public final int minRate;
    public final int maxRate;
    /**
     * Both start at 0, so the first call gets no tracking bonus, and they change only when a rate
     * is fused.
     */
    public double lastRate;
    public long lastTime;

    public RateFusion(int minRate, int maxRate) {
        this.minRate = minRate;
        this.maxRate = maxRate;
    }

    /**
     * The rate is the squared-confidence mean of the estimates that agree with the best-supported
     * one, 0 when no estimate lies in range. Agreement is the share of all confidence those
     * estimates hold, scaled by the signal quality figures; artifacts and harmonic ambiguity
     * (consistency) count against it.
     */
    public FusionResult fuse(long time, ArrayList<RateCandidate> candidates, BiquadCoefficients quality) {
        List notes = new ArrayList();
        ArrayList<RateCandidate> inRange = new ArrayList<>();
        double totalWeight = 0.0d;
        for (RateCandidate candidate : candidates) {
            if (candidate.confidence > 0.0d && candidate.rate >= this.minRate && candidate.rate <= this.maxRate) {
                inRange.add(candidate);
                // totalWeight sums the squared confidences of all in-range estimates and is the
                // denominator of the cluster share below.
                totalWeight += candidate.confidence * candidate.confidence;
            }
        }
        if (inRange.isEmpty()) {
            notes.add("No rate estimate in range");
            return new FusionResult(0.0d, 0.0d, notes);
        }
        // Tracking needs a previous rate and a time no more than 10000 ms after it, and never
        // before it.
        boolean tracking = this.lastRate > 0.0d && time - this.lastTime >= 0L && time - this.lastTime <= 10000L;
        RateCandidate best = null;
        double bestSupport = -1.0d;
        for (RateCandidate candidate : inRange) {
            // Each estimator family counts once, with its most confident agreeing estimate.
            EnumMap<EstimateSource, Double> bySource = new EnumMap<>(EstimateSource.class);
            for (RateCandidate other : inRange) {
                // Two estimates agree when their rates differ by no more than the larger of their
                // two tolerances.
                if (Math.abs(other.rate - candidate.rate) <= Math.max(candidate.tolerance, other.tolerance)) {
                    Double known = bySource.get(other.source);
                    bySource.put(other.source, known == null ? other.confidence : Math.max(known, other.confidence));
                }
            }
            double support = 0.0d;
            for (double confidence : bySource.values()) {
                support += confidence;
            }
            if (tracking && Math.abs(candidate.rate - this.lastRate) <= candidate.tolerance) {
                // The 0.25 bonus lets a rate near the previous one win a close contest between
                // clusters.
                support += 0.25d;
            }
            // The first candidate always takes the first branch, because support is never below 0
            // and bestSupport starts at -1, so best is set before the tie-break reads
            // best.confidence. Ties go to the more confident candidate.
            if (support > bestSupport || (support == bestSupport && candidate.confidence > best.confidence)) {
                bestSupport = support;
                best = candidate;
            }
        }
        double rateSum = 0.0d;
        double clusterWeight = 0.0d;
        EnumMap<EstimateSource, Boolean> sources = new EnumMap<>(EstimateSource.class);
        for (RateCandidate candidate : inRange) {
            if (Math.abs(candidate.rate - best.rate) <= Math.max(best.tolerance, candidate.tolerance)) {
                double weight = candidate.confidence * candidate.confidence;
                rateSum += candidate.rate * weight;
                clusterWeight += weight;
                sources.put(candidate.source, Boolean.TRUE);
            }
        }
        // clusterWeight is positive because best agrees with itself and has confidence above 0.
        // Example: A is 72 bpm, conf 0.8, tol 5, and B is 74 bpm, conf 0.6, tol 4, from another
        // family. C is 144 bpm, conf 0.5, tol 5. A and B each get support 1.4, and A wins the tie.
        // The rate is (72·0.64 + 74·0.36)/1.0 = 72.72, and the share is 1.0/1.25 = 0.8.
        double rate = rateSum / clusterWeight;
        if (sources.size() < 2) {
            notes.add("Only one estimator family supports the rate");
        }
        if (quality.consistency >= 0.5d) {
            notes.add("Harmonics of the rate not ruled out");
        }
        if (quality.artifact >= 0.5d) {
            notes.add("Motion or artifacts in the signal");
        }
        // Artifact and consistency enter inverted, so all seven terms raise the mean when the
        // signal is good.
        double signal = (quality.signalQuality + quality.periodicity + quality.agreement + quality.estimatorAgreement + quality.frameTiming + (1.0d - quality.artifact) + (1.0d - quality.consistency)) / 7.0d;
        double agreement = SignalMath.clamp01(clusterWeight / totalWeight * SignalMath.clamp01(signal));
        this.lastRate = rate;
        // An empty-range call returns before this point and keeps the previous tracking state.
        this.lastTime = time;
        return new FusionResult(rate, agreement, notes);
    }
}
