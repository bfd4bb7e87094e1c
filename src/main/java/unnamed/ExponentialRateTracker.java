/*
 * Holds the state of an exponentially smoothed rate. alpha is 1 − e^(−1/120), about 0.0083. The
 * two sample windows get sizes 7 (round of 6.66) and 40 (round of 40.02). lastFrameNanos starts at
 * Long.MIN_VALUE and initialized starts false.
 */
package unnamed;

public final class ExponentialRateTracker {

    public final double alpha = 1.0 - Math.exp(-0.008333333333333333);
    public final SampleWindow shortWindow = new SampleWindow(Math.max(2, (int) Math.round(6.66)));
    public final SampleWindow longWindow = new SampleWindow(Math.max(4, (int) Math.round(40.02)));

    public long lastFrameNanos = Long.MIN_VALUE;
    public long sampleStart;
    public long count;
    public double average;
    public double lastRate;
    public boolean initialized;

}
