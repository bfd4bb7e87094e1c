/*
 * Holds two fractions clamped to the range 0.05 to 0.95, and a minimum size of at least 20.
 */
package unnamed;

public final class ClampedThresholds {
    public final float lowLimit;
    public final float highLimit;
    public final float minimumSize;

    public ClampedThresholds(float f, float f2, float f3) {
        // For example, 0.01 becomes 0.05 and 1.2 becomes 0.95.
        f = f < 0.05f ? 0.05f : Math.min(f, 0.95f);
        this.lowLimit = f;
        this.highLimit = f2 < 0.05f ? 0.05f : Math.min(f2, 0.95f);
        this.minimumSize = Math.max(20.0f, f3);
    }
}
