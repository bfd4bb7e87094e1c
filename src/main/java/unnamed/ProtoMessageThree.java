/*
 * Message with three record fields and a flag that, unlike its siblings, keeps its initialized
 * state in memoizedIsInitialized. dynamicMethod code 1 reads that byte and code 2 writes it: 0 for
 * a null argument, 1 otherwise.
 */
package unnamed;

public final class ProtoMessageThree extends GeneratedLiteMessage {
    private static final ProtoMessageThree DEFAULT_INSTANCE;
    private int bitField0;
    private ConfigRecord config_;
    private ItemBundle extras_;
    private MetadataBlock metadata_;
    private boolean flag_;
    /**
     * Starts at 2, a value code 2 never writes, so code 1 returns 2 until code 2 has been called.
     */
    private byte memoizedIsInitialized = 2;

    static {
        ProtoMessageThree defaultInstance = new ProtoMessageThree();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedLiteMessage.registerDefaultInstance(ProtoMessageThree.class, defaultInstance);
    }

    @Override // unnamed.GeneratedLiteMessage
    public final Object dynamicMethod(int method, GeneratedLiteMessage arg) {
        int i4 = method - 1;

        switch (i4) {
            case 0:
                return this.memoizedIsInitialized;
            case 1:
            default:
                this.memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                return new MessageInfoData(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new ProtoMessageThree();
            case 4:
                // Code 5 returns a SerializeWrapException on the default instance.
                return new SerializeWrapException(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
