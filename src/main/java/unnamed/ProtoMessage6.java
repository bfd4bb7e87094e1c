/*
 * Lite protobuf message with a single dispatch method, i, that answers framework requests by
 * number. Depending on the number, it reads or records the memoized initialization byte. It can
 * also return message info, a fresh instance, a default instance factory, or the shared default
 * instance that the static block registers.
 */
package unnamed;

public final class ProtoMessage6 extends GeneratedMessageLite {
    private static final ProtoMessage6 DEFAULT_INSTANCE = new ProtoMessage6();
    private int bitField0;
    private ProtoFieldInfo metadata;
    /**
     * The value 2 means initialization has not been computed yet. The default branch replaces it
     * with 0 or 1.
     */
    private byte memoizedInit = 2;
    private ByteString emptyField = ByteString.EMPTY;
    private ByteString fieldBool = emptyField;
    private ByteString fieldGroup = fieldBool;
    private String fieldName = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage6.class, DEFAULT_INSTANCE);
    }

    @Override // unnamed.GeneratedMessageLite
    public final Object i(int method, GeneratedMessageLite message) {
        // Request numbers are shifted down by one. Request 1 reads the byte, and requests 3 to 6
        // map to cases 2 to 5. Request 2, or any unlisted number, falls to the default branch,
        // which stores 0 for a null message and 1 otherwise.
        switch (method - 1) {
            case 0:
                Byte valueOf = Byte.valueOf(this.memoizedInit);
                return valueOf;
            case 2:
                Object[] objArr = {"", "", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ProtoMessage6();
            case 4:
                return new DefaultInstanceFactory(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                this.memoizedInit = (byte) (message == null ? 0 : 1);
                return null;
        }
    }
}
