// Stand-in for the coroutine channel segment node: only the members this project calls.
package unnamed;

public final class ChannelSegmentNode extends ChannelSegment {
    public final long id;
    public final ChannelSegmentNode prev;
    public final Object channel;
    public final int pointers;

    public ChannelSegmentNode(long id, ChannelSegmentNode prev, Object channel, int pointers) {
        this.id = id;
        this.prev = prev;
        this.channel = channel;
        this.pointers = pointers;
    }
}
