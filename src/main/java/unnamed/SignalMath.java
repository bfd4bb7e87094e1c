/*
 * Numeric helpers for sampled signals: statistics, first-order filters, detrending, resampling and
 * a direct DFT band sum. preprocessSignal chains most of them. It repairs outliers with a local
 * median, detrends, runs the high-pass and then the low-pass filter forwards and backwards, scales
 * to robust z-scores and tapers both ends. resample supplies evenly spaced input from timestamped
 * data, and filterPulseSignal calls preprocessSignal directly. No method keeps state; only reverse
 * and normalizeToByteRange change their argument.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Every helper here returns 0, does nothing, or returns an empty array on empty input instead of
 * throwing.
 */
public abstract class SignalMath {

    /**
     * Sums the squared magnitude of a Hann-windowed DFT, for samples taken at 5 Hz, at frequencies
     * from lowFreqHz up to highFreqHz. Returns 0 for fewer than 16 samples or when lowFreqHz is not
     * below highFreqHz.
     */
    public static double bandPower(double[] signal, double lowFreqHz, double highFreqHz) {
        if (signal.length < 16 || lowFreqHz >= highFreqHz) {
            return 0.0D;
        }
        // The step is never above 0.02 and is positive because lowFreqHz < highFreqHz. For example,
        // highFreqHz = 5 and lowFreqHz = 4.9 give a step of min(0.02, 0.01) = 0.01.
        double band = Math.min(0.02D, (highFreqHz - lowFreqHz) / 10.0D);
        // Every swept frequency adds its full squared magnitude, so the result is a sum, not an
        // average, and wider bands sweep more points. For example, 0.7 to 3.0 Hz steps by 0.02 and
        // sums 116 frequencies.
        double power = 0.0D;
        // The 1e-9 slack keeps highFreqHz itself in the sweep despite rounding in the repeated
        // additions.
        for (double freq = lowFreqHz; freq <= highFreqHz + 1.0E-9D; freq += band) {
            double real = 0.0D;
            double imag = 0.0D;
            for (int index = 0; index < signal.length; index++) {
                // The Hann weight is 0 at the first sample, 1 in the middle and 0 at the last.
                // Math.max keeps the divisor at least 1, although the 16-sample minimum already
                // ensures that.
                double hann = 0.5D - 0.5D * Math.cos((Math.PI * 2D * index) / Math.max(1, signal.length - 1));
                // The divisor 5.0 is the fixed sample rate. It turns a sample index into seconds,
                // so freq is in cycles per second.
                double angle = (Math.PI * 2D * freq * index) / 5.0D;
                real += hann * signal[index] * Math.cos(angle);
                imag -= hann * signal[index] * Math.sin(angle);
            }
            power += real * real + imag * imag;
        }
        return power;
    }

    /**
     * Out-of-range values snap to the nearest end: 1.7 gives 1 and -0.2 gives 0.
     */
    public static double clamp01(double value) {
        return Math.max(0.0D, Math.min(1.0D, value));
    }

    /**
     * Normalized correlation, so the result stays in [-1, 1]. A lag outside (0, length) returns 0.
     */
    public static double autocorrelationAtLag(double[] signal, int lag) {
        if (lag <= 0 || lag >= signal.length) {
            return 0.0D;
        }
        double numerator = 0.0D;
        double left = 0.0D;
        double right = 0.0D;
        // Only the overlapping part is summed. For example, lag 2 on [1, 2, 1, 2] pairs (1,1) and
        // (2,2); the numerator is 5, both energies are 5, and the result is 1.
        for (int index = lag; index < signal.length; index++) {
            double a = signal[index];
            double b = signal[index - lag];
            numerator += a * b;
            left += a * a;
            right += b * b;
        }
        // The 1e-18 floor makes an all-zero overlap yield 0 instead of NaN.
        return numerator / Math.sqrt(Math.max(1.0E-18D, left * right));
    }

    /**
     * Population deviation: it divides by n, not n - 1.
     */
    public static double stdDev(double[] values) {
        double mean = mean(values);
        double variance = 0.0D;
        for (double value : values) {
            variance += (value - mean) * (value - mean);
        }
        // Example: [2, 4] has mean 3 and squared deviations 1 + 1; 2 / 2 = 1, so the result is 1.
        // An empty array gives 0, not NaN.
        return values.length == 0 ? 0.0D : Math.sqrt(variance / values.length);
    }

    /**
     * Removes the least-squares line. For example, [1, 3, 5] fits slope 2 and intercept 1, leaving
     * [0, 0, 0].
     */
    public static double[] detrend(double[] values) {
        double sumX = 0.0D;
        double sumY = 0.0D;
        double sumXX = 0.0D;
        double sumXY = 0.0D;
        for (int index = 0; index < values.length; index++) {
            sumX += index;
            sumY += values[index];
            sumXX += (double) index * index;
            // The cast before the multiply keeps index * index from overflowing int on arrays
            // longer than about 46,000 values.
            sumXY += index * values[index];
        }
        double denominator = values.length * sumXX - sumX * sumX;
        // With fewer than two points the denominator is 0, so the slope is 0 and only the mean is
        // subtracted.
        double slope = Math.abs(denominator) < 1.0E-12D ? 0.0D : (values.length * sumXY - sumX * sumY) / denominator;
        // A single value gets slope 0 and an intercept equal to that value, so its residual is
        // [0]. An empty array returns an empty result.
        double intercept = values.length == 0 ? 0.0D : (sumY - slope * sumX) / values.length;
        double[] residuals = new double[values.length];
        for (int index = 0; index < values.length; index++) {
            residuals[index] = values[index] - intercept - slope * index;
        }
        return residuals;
    }

    /**
     * Works in place. The mean maps to 128, the scale is 24/max(1.5, std), and results are clamped
     * to [0, 255]. Near-constant input is left untouched.
     */
    public static void normalizeToByteRange(double[] values) {
        if (values.length == 0) {
            return;
        }
        double mean = mean(values);
        double std = stdDev(values);
        if (std < 0.0001D) {
            return;
        }
        // The 1.5 floor caps the gain at 16. With std 3 the gain is 8, so a value 3 above the mean
        // becomes 152.
        double safeScale = 24.0D / Math.max(1.5D, std);
        for (int index = 0; index < values.length; index++) {
            // Values more than about 5.3 standard deviations from the mean hit 0 or 255.
            values[index] = Math.max(0.0D, Math.min(255.0D, 128.0D + safeScale * (values[index] - mean)));
        }
    }

    public static double mean(double[] values) {
        double sum = 0.0D;
        for (double value : values) {
            sum += value;
        }
        return values.length == 0 ? 0.0D : sum / values.length;
    }

    /**
     * First-order RC high-pass whose first output is always 0. For example, fs = 30 and cutoff =
     * 0.5 give rc ≈ 0.318, dt ≈ 0.033 and alpha ≈ 0.905.
     */
    public static double[] highPassFilter(double[] signal, double fs, double cutoff) {
        double[] filtered = new double[signal.length];
        if (signal.length == 0) {
            return filtered;
        }
        double rc = 1.0D / (Math.PI * 2D * cutoff);
        double dt = 1.0D / fs;
        double alpha = rc / (rc + dt);
        // Each output keeps alpha of the previous output plus the newest step in the input, so
        // constant input decays toward 0. With alpha 0.905, a unit step gives 0.905, then about
        // 0.819, then 0.741.
        for (int index = 1; index < signal.length; index++) {
            filtered[index] = alpha * (filtered[index - 1] + signal[index] - signal[index - 1]);
        }
        return filtered;
    }

    /**
     * Exponential smoothing: each output moves alpha of the way toward the current input. With fs
     * = 30 and cutoff = 4, rc ≈ 0.0398, dt ≈ 0.0333 and alpha ≈ 0.456.
     */
    public static double[] lowPassFilter(double[] signal, double fs, double cutoff) {
        double[] filtered = new double[signal.length];
        if (signal.length == 0) {
            return filtered;
        }
        // Seeding with the first sample avoids a ramp up from zero.
        filtered[0] = signal[0];
        double rc = 1.0D / (Math.PI * 2D * cutoff);
        double dt = 1.0D / fs;
        double alpha = dt / (rc + dt);
        for (int index = 1; index < signal.length; index++) {
            filtered[index] = filtered[index - 1] + alpha * (signal[index] - filtered[index - 1]);
        }
        return filtered;
    }

    /**
     * Interpolates linearly between ranks, with p clamped to [0, 1]. The input is not reordered.
     * For example, [1, 2, 3, 4] with p = 0.5 gives position 1.5 and a result of 2.5.
     */
    public static double percentile(double[] values, double p) {
        if (values.length == 0) {
            return 0.0D;
        }
        // Sorting a copy leaves the caller's array in its order. Each call sorts anew, and
        // preprocessSignal makes two such calls per sample.
        double[] sorted = Arrays.copyOf(values, values.length);
        Arrays.sort(sorted);
        double clamped = clamp01(p);
        double position = clamped * (sorted.length - 1);
        int lower = (int) Math.floor(position);
        // When position is a whole number, lower equals upper and fraction is 0, so the exact
        // ranked value is returned. p = 1 returns the largest value.
        int upper = (int) Math.ceil(position);
        double fraction = position - lower;
        return sorted[lower] + (sorted[upper] - sorted[lower]) * fraction;
    }

    public static double[] preprocessSignal(double[] samples, double fs, double highpassHz, double lowpassHz) {
        if (samples.length == 0) {
            // On empty input the same array object is returned, not a copy; every other path
            // returns a new array.
            return samples;
        }
        // The radius is about 0.2 s and at least 3 samples. For example, fs = 30 gives radius 6
        // and a 13-sample window.
        int radius = Math.max(3, (int) Math.round(fs * 0.2D));
        double[] repaired = Arrays.copyOf(samples, samples.length);
        for (int index = 0; index < samples.length; index++) {
            // Windows near the ends are cut short, so the first sample's window holds only radius
            // + 1 values.
            double[] centered = Arrays.copyOfRange(samples, Math.max(0, index - radius), Math.min(samples.length, index + radius + 1));
            double median = percentile(centered, 0.5D);
            for (int localIndex = 0; localIndex < centered.length; localIndex++) {
                centered[localIndex] = Math.abs(centered[localIndex] - median);
            }
            // 1.4826 × MAD estimates sigma for normal data. Flat windows (sigma 0) are never
            // repaired. Medians come from the original samples, so earlier repairs don't shift
            // later windows.
            double robustSigma = 1.4826D * percentile(centered, 0.5D);
            // Example: with a window median of 10 and a robust sigma of 2, a sample of 18 (8 > 7)
            // becomes 10, while 17 is kept.
            if (robustSigma > 1.0E-12D && Math.abs(samples[index] - median) > 3.5D * robustSigma) {
                repaired[index] = median;
            }
        }
        // Filter forwards, reverse, filter again and reverse back to cancel the phase shift
        double[] filtered = lowPassFilter(highPassFilter(detrend(repaired), fs, highpassHz), fs, lowpassHz);
        reverse(filtered);

        repaired = filtered;
        // The second pass skips detrending. The reverse after it restores the original order.
        filtered = lowPassFilter(highPassFilter(repaired, fs, highpassHz), fs, lowpassHz);
        reverse(filtered);

        double median = percentile(filtered, 0.5D);
        double[] absoluteDeviation = new double[filtered.length];
        for (int index = 0; index < filtered.length; index++) {
            absoluteDeviation[index] = Math.abs(filtered[index] - median);
        }
        // Robust z-score. The floor stops a constant signal from dividing by zero.
        double mad = Math.max(1.0E-9D, 1.4826D * percentile(absoluteDeviation, 0.5D));
        for (int index = 0; index < filtered.length; index++) {
            filtered[index] = (filtered[index] - median) / mad;
        }

        // The taper takes at most 1/8 of the length at each end and lasts about 0.35 s. For
        // example, 3 fade samples get weights 0.25, 0.5 and 0.75.
        int fadeSamples = Math.min(filtered.length / 8, Math.max(1, (int) Math.round(fs * 0.35D)));
        for (int index = 0; index < fadeSamples; index++) {
            double weight = (index + 1.0D) / (fadeSamples + 1.0D);
            filtered[index] *= weight;
            filtered[filtered.length - 1 - index] *= weight;
        }
        return filtered;
    }

    /**
     * Resamples to a uniform rate with millisecond timestamps. For example, a 2000 ms span at fs =
     * 30 gives 61 points. The forward-only scan relies on nondecreasing timestamps.
     */
    public static double[] resample(FriendSessionStore sps, double fs) {
        double[] intensities = (double[]) sps.secondary;
        long[] timestamps = (long[]) sps.primary;
        // The casts expect primary to hold long timestamps and secondary double intensities of the
        // same length. Fewer than two samples, or a span that is not positive, gives an empty
        // array.
        if (intensities.length < 2 || sps.getTimeSpan() <= 0L) {
            return new double[0];
        }
        // Example: a 1990 ms span at 30 Hz gives floor(59.7) + 1 = 60 points.
        int outputLength = (int) Math.floor(sps.getTimeSpan() * fs / 1000.0D) + 1;
        double[] output = new double[outputLength];
        int left = 0;
        for (int i = 0; i < outputLength; i++) {
            // Capping at the last timestamp prevents extrapolation past the data.
            double targetTime = Math.min(((double) timestamps[intensities.length - 1]), ((i * 1000.0D) / fs) + ((double) timestamps[0]));
            // left stays at or below length - 2, so left + 1 is always in bounds.
            while (left < intensities.length - 2 && timestamps[left + 1] < targetTime) {
                left++;
            }
            // Equal timestamps take the left sample.
            double alpha = (timestamps[left + 1] == timestamps[left]) ? 0.0D :
                    (targetTime - timestamps[left]) / (timestamps[left + 1] - timestamps[left]);
            // Example: timestamps 0 and 100 with intensities 10 and 20 give 15 at target time 50.
            output[i] = intensities[left] + alpha * (intensities[left + 1] - intensities[left]);
        }
        return output;
    }

    /**
     * Swaps pairs inward in place; with an odd length the centre element stays where it is.
     */
    public static void reverse(double[] arr) {
        for (int i = 0; i < arr.length / 2; i++) {
            double tmp = arr[i];
            arr[i] = arr[arr.length - 1 - i];
            arr[arr.length - 1 - i] = tmp;
        }
    }

    /**
     * Returns the first value in ascending order whose cumulative weight reaches half the total.
     * Negative weights count as 0, and weights must align with values by index.
     */
    public static double weightedMedian(ArrayList<Double> values, ArrayList<Double> weights) {
        Integer[] order = new Integer[values.size()];
        for (int index = 0; index < order.length; index++) {
            order[index] = index;
        }

        Arrays.sort(order, new ValueIndexComparator(values));

        double total = 0.0D;
        for (double weight : weights) {
            total += Math.max(0.0D, weight);
        }

        // Example: values [1, 2, 3] with weights [1, 1, 2] have a total of 4 and a half of 2. The
        // running weight reaches 2 at value 2, which is returned. If every weight is zero or
        // negative, the total is 0 and the first sorted value is returned.
        double runningWeight = 0.0D;
        for (int index = 0; index < order.length; index++) {
            int weightIndex = order[index];
            // weights is indexed by position in values, so a weights list shorter than values
            // throws IndexOutOfBoundsException once a missing index is reached.
            runningWeight += Math.max(0.0D, weights.get(weightIndex));
            if (runningWeight >= total / 2.0D) {
                return values.get(weightIndex);
            }
        }
        // The loop always returns for a non-empty list, so in practice this yields 0 on empty
        // input.
        return values.isEmpty() ? 0.0D : values.get(order[order.length - 1]);
    }

    /** The pulse band of a camera signal: the same repair, zero-phase band-pass and scaling as preprocessSignal. */
    public static double[] filterPulseSignal(double[] samples, double fs, double highpassHz, double lowpassHz) {
        return preprocessSignal(samples, fs, highpassHz, lowpassHz);
    }
}
