/*
 * Value holder for one measurement: label, price, a clamped price value, position and accuracy, a
 * sample array and a count. It also offers a check for a usable positive price.
 */
package unnamed;

import java.util.Arrays;

public final class MeasurementSample {
    public final double accuracy;
    public final double latitude;
    public final double longitude;
    public final String label;
    public final Double price;
    public final double priceValue;
    public final int count;

    public final double[] samples;

    public MeasurementSample(String label,
                             Double price,
                             double priceValue,
                             double latitude,
                             double longitude,
                             double accuracy,
                             long[] times,
                             double[] samples,
                             int count) {
        this.label = label;
        this.price = price;
        this.priceValue = SignalMath.clamp01(priceValue);
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;

        if (times != null) {
            Arrays.copyOf(times, times.length);
        }

        // A null samples array becomes a zero-length one. A non-null array is copied, so later
        // writes to the caller's array do not change this sample.
        this.samples = (samples == null) ? new double[0] : Arrays.copyOf(samples, samples.length);
        this.count = count;
    }

    public final boolean hasPositivePrice() {
        // All three must hold: price is non-null, price is neither NaN nor infinite, and
        // priceValue, already passed through clamp01, is above zero. For example, price 5.0 with
        // priceValue 0 gives false.
        return price != null && Double.isFinite(price) && priceValue > 0.0d;
    }
}
