/*
 * A generated protobuf-style message class whose dynamicMethod answers framework requests by
 * number. It can report a byte, supply the message schema, create an instance, create a builder,
 * or return the shared default instance. The default instance is created and registered under this
 * class when the class loads.
 */
package unnamed;

public final class ProtoDefaultMessage extends GeneratedMessage {
    private static final ProtoDefaultMessage DEFAULT_INSTANCE;
    private int bitField0;
    private boolean activeFlag;
    private boolean enabledFlag;
    private boolean hasEnabled;
    private boolean hasSource;
    private boolean hasTimestamp;
    private int memoizedHashCode;
    private String defaultName;
    private ByteString defaultSource;
    private int count;
    private int sourceType;
    private int timeCount;

    public ProtoDefaultMessage() {
        super();
        this.defaultSource = ByteString.EMPTY;
        this.memoizedHashCode = -1;
        this.defaultName = "";
        // New instances start with both flags true, an empty name and an empty ByteString source.
        this.enabledFlag = true;
        this.activeFlag = true;
    }

    @Override
    public final Object dynamicMethod(int methodId, GeneratedMessage args) {
        // The switch is on methodId minus one. A methodId of 1 returns the byte 1, 3 returns the
        // schema, 4 a new message, 5 a builder and 6 the default instance. Every other id,
        // including 2, returns null.
        switch (methodId - 1) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", FieldVerifiers.firstVerifier, "", "", "", "", "", "", FieldVerifiers.secondVerifier, "", FieldVerifiers.secondVerifier, ""});
            }
            case 3: {
                return new ProtoDefaultMessage();
            }
            case 4: {
                return new ProtoBuilderWrapper(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
        }
        return null;
    }

    static {
        // The default must exist before it is registered, because registration stores this exact
        // instance for the class.
        DEFAULT_INSTANCE = new ProtoDefaultMessage();
        GeneratedMessage.registerDefaultInstance(ProtoDefaultMessage.class, ProtoDefaultMessage.DEFAULT_INSTANCE);
    }
}
