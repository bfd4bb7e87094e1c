/*
 * Maps a time to a progress value: zero before startTime, then a linear rise capped at one half
 * over riseDuration while stopTime is negative or not yet reached, then a rise from 1 - stopValue
 * to one over effectiveFallDuration.
 */
package unnamed;

public final class DecayCurve {
    public short riseDuration;
    public short fallDuration;
    public float targetX;
    public float targetY;
    public long startTime;
    public long lastDelta;
    public long stopTime;
    public float stopValue;
    public int effectiveFallDuration;

    public final float valueAt(long time) {
        long start = this.startTime;
        if (time < start) {
            return 0.0f;
        }
        long stop = this.stopTime;
        // Before the stop time the value rises to one half; afterwards it moves towards one.
        if (stop < 0 || time < stop) {
            return RangeUtils.clamp(((float) (time - start)) / ((float) this.riseDuration), 0.0f, 1.0f) * 0.5f;
        }
        float f = this.stopValue;
        // With stopValue 0.3 and effectiveFallDuration 200, a time 100 after stopTime gives 0.5 *
        // 0.3 + 0.7 = 0.85.
        return (RangeUtils.clamp(((float) (time - stop)) / ((float) this.effectiveFallDuration), 0.0f, 1.0f) * f) + (1.0f - f);
    }
}
