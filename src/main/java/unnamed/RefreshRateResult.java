/*
 * An immutable record that RefreshRateHelper.resultFor returns after setting the window's
 * preferred rate.
 */
package unnamed;

/**
 * The refresh-rate mode applied to the window and the rate it asked for (0 when none).
 */
public final class RefreshRateResult {
    public final RefreshRateMode mode;
    public final float rate;

    public RefreshRateResult(RefreshRateMode mode, float rate) {
        this.mode = mode;
        this.rate = rate;
    }
}
