// Stand-in for protobuf-lite's InvalidProtocolBufferException: only the members this project calls.
package unnamed;

import java.io.IOException;

public final class ProtoException extends IOException {
    public ProtoException(String message) {
        super(message);
    }

    /**
     * These messages are shorter than the texts protobuf's own factory methods give for the same
     * errors.
     */
    public static ProtoException tooLarge() {
        return new ProtoException("Protocol message was too large.");
    }

    public static ProtoException negativeSize() {
        return new ProtoException("Input claimed a negative size for an embedded string or message.");
    }

    public static ProtoException truncated() {
        return new ProtoException("The input ended in the middle of a field.");
    }
}
