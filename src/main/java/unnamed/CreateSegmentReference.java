/*
 * A single shared two-argument function reference to ChannelSegments.createSegment, whose invoke
 * builds a new ChannelSegmentNode from a Number id and an existing node.
 */
package unnamed;

import java.util.Objects;

public final class CreateSegmentReference extends FunctionReferenceBase implements TwoArgFunction {
    public static final CreateSegmentReference INSTANCE;

    static {
        CreateSegmentReference reference = new CreateSegmentReference(2, ChannelSegments.class, "createSegment", "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;", 1);
        INSTANCE = reference;
    }

    public CreateSegmentReference(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ChannelSegmentNode nullSegment = ChannelSegments.NULL_SEGMENT;
        // The channel is taken from the given node. A null channel throws NullPointerException,
        // and wrong argument types throw ClassCastException.
        return new ChannelSegmentNode(((Number) obj).longValue(), (ChannelSegmentNode) obj2, Objects.requireNonNull(((ChannelSegmentNode) obj2).channel), 0);
    }
}
