// Stand-in for the coroutine channel segment constants: only the members this project calls.
package unnamed;

public abstract class ChannelSegments {
    // Marks the absence of a segment; it belongs to no channel.
    public static final ChannelSegmentNode NULL_SEGMENT = new ChannelSegmentNode(-1L, null, null, 0);
}
