// Stand-in for protobuf-lite's ArrayDecoders: only the members this project calls.
package unnamed;

public final class WireDecoder {
    /** Reads a varint at position into context.intValue; returns the position after it. */
    public static int decodeVarint32(byte[] data, int position, DecodeContext context) {
        int result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = data[position++];
            if (shift < 32) {
                result |= (b & 127) << shift;
            }
            if (b >= 0) {
                context.intValue = result;
                return position;
            }
        }
        throw new IllegalArgumentException("Malformed varint");
    }

    /** Skips the value of one field with the given tag; returns the position after it. */
    public static int skipField(int tag, byte[] data, int position, int limit, DecodeContext context) {
        // protobuf-lite's ArrayDecoders also rejects field number 0 and throws
        // InvalidProtocolBufferException, while this stub checks only the wire type and throws
        // IllegalArgumentException.
        switch (tag & 7) {
            case 0:
                while (data[position++] < 0) {
                }
                return position;
            case 1:
                return position + 8;
            case 2:
                position = decodeVarint32(data, position, context);
                return position + context.intValue;
            case 3:
                int endTag = (tag & -8) | 4;
                while (position < limit) {
                    position = decodeVarint32(data, position, context);
                    int innerTag = context.intValue;
                    if (innerTag == endTag) {
                        return position;
                    }
                    position = skipField(innerTag, data, position, limit, context);
                }
                throw new IllegalArgumentException("Group not closed");
            case 5:
                return position + 4;
            default:
                throw new IllegalArgumentException("Invalid wire type in tag " + tag);
        }
    }

    /** Length-delimited values are kept as ByteChunk, which has no constructor in this project. */
    public static int decodeBytes(byte[] data, int position, DecodeContext context) {
        // Always throws in this stub, while ArrayDecoders.decodeBytes reads the length and keeps
        // the bytes as a ByteString.
        throw new UnsupportedOperationException("Byte values cannot be kept");
    }

    public static int decodeUnknownField(int tag, byte[] data, int position, int limit, UnknownFieldStore fields, DecodeContext context) {
        throw new UnsupportedOperationException("Unknown field values cannot be kept");
    }
}
