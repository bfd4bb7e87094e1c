/*
 * An immutable frame record in which channels holds one ChannelSample per region and motion is the
 * movement since the previous frame.
 */
package unnamed;

/**
 * One camera frame of the heart measurement: its time in milliseconds, the colour means of each
 * region, and how much the picture moved since the previous frame.
 */
public final class Sample {
    public final long timestamp;
    public final ChannelSample[] channels;
    public final double motion;

    public Sample(long timestamp, ChannelSample[] channels, double motion) {
        this.timestamp = timestamp;
        this.channels = channels;
        this.motion = motion;
    }
}
