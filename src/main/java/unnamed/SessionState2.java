/*
 * Protobuf-lite style message with header, body, footer and metadata sub-messages, two bit fields
 * and a memoized initialization byte. One default instance is registered at class load.
 * dynamicMethod answers the runtime's requests and also records the initialization result.
 */
package unnamed;

public final class SessionState2 extends GeneratedMessageLite {
    private static final SessionState2 defaultInstance;
    private int bitField0;
    private int bitField1;
    private hr1 body;
    private OptionsMessage footer;
    private ProtoMessageWithSubMessages header;
    private k62 metadata;
    private byte memoizedIsInitialized;

    static {
        final SessionState2 messageLite = new SessionState2();
        GeneratedMessageLite.registerDefaultInstance(SessionState2.class, defaultInstance = messageLite);
    }

    public SessionState2() {
        // Starts at 2, which differs from the 0 and 1 that dynamicMethod writes later.
        this.memoizedIsInitialized = 2;
    }

    @Override
    public final Object dynamicMethod(final int n, final GeneratedMessageLite generatedMessageLite) {
        // Cases are shifted by one. n=1 returns the memoized byte. n=2 has no case and falls into
        // default, storing 0 for a null argument and 1 otherwise, and unknown values do the same.
        // n=3 returns the layout info using FieldNames.ENUM_VERIFIER, n=4 a new message, n=5 a
        // SerializeWrapException around the default, and n=6 the default.
        switch (n - 1) {
            default: {
                if (generatedMessageLite == null) {
                    this.memoizedIsInitialized = 0;
                }
                else {
                    this.memoizedIsInitialized = 1;
                }
                return null;
            }
            case 4: {
                return new SerializeWrapException(SessionState2.defaultInstance);
            }
            case 3: {
                return new SessionState2();
            }
            case 2: {
                final Object[] array = {"", "", "", "", FieldNames.ENUM_VERIFIER, "", ""};
                return new RawMessageInfo(SessionState2.defaultInstance, "", array);
            }
            case 5: {
                return SessionState2.defaultInstance;
            }
            case 0: {
                return this.memoizedIsInitialized;
            }
        }
    }
}
