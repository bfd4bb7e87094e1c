// Stand-in for protobuf-lite's ArrayDecoders, as the message-set schema calls them: only the members this project calls.
package unnamed;

public final class WireReader {
    /** Reads a varint at position into context.tag; returns the position after it. */
    public static int readVarint(byte[] data, int position, DecodeContext context) {
        int next = WireDecoder.decodeVarint32(data, position, context);
        context.tag = context.intValue;
        return next;
    }

    /** Message-set items are typed by extensions; none is registered here and the schemas are blanked. */
    public static int readMessageField(Object schema, byte[] data, int position, int limit, DecodeContext context) {
        throw new UnsupportedOperationException("Message schema not available");
    }

    public static int readBytesField(byte[] data, int position, DecodeContext context) {
        throw new UnsupportedOperationException("Byte values cannot be kept");
    }

    public static int skipField(int tag, byte[] data, int position, int limit, DecodeContext context) {
        // Always throws in this stub, while protobuf-lite's ArrayDecoders.skipField skips the
        // field and returns the position after it.
        throw new UnsupportedOperationException("Message schema not available");
    }

    public static int readUnknownField(int tag, byte[] data, int position, int limit, UnknownFieldSetLite fields, DecodeContext context) {
        throw new UnsupportedOperationException("Message schema not available");
    }
}
