/*
 * Message class in the lite protocol buffer style. It registers a default instance at class load,
 * and dynamicMethod answers the runtime's requests by number. Its fields hold a version, a count,
 * a name, three nested messages and three repeated lists, with unknown fields kept as bytes and
 * presence bits in bitField0_.
 */
package unnamed;

public final class ProtoDataMessage extends BaseMessage {
    private static final ProtoDataMessage DEFAULT_INSTANCE = new ProtoDataMessage();
    private int bitField0_;
    private int version_;
    private int count_;
    private HeaderMessage header_;
    private StatsMessage stats_;
    private SettingsMessage settings_;
    /**
     * Starts at 2, which is neither 0 nor 1, until dynamicMethod stores a result.
     */
    private byte memoizedIsInitialized = 2;
    private ByteData unknownFields = ByteData.EMPTY;
    private String name_ = "";
    private FieldList previousItems_ = EmptyFieldList.EMPTY;
    /**
     * All three lists start as the same shared empty instance.
     */
    private FieldList nextItems_ = previousItems_;
    private FieldList additionalItems_ = nextItems_;

    static {
        BaseMessage.registerDefaultInstance(ProtoDataMessage.class, ProtoDataMessage.DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, BaseMessage message) {
        // Cases are offset by one. methodToInvoke 1 returns the memoized byte, 3 the field schema
        // built from objects, 4 a new instance, 5 a builder seeded with the default instance, and
        // 6 the default instance. 2 and any other value store 0 for a null message or 1 otherwise,
        // and return null.
        switch (methodToInvoke - 1) {
            case 0: {
                return Byte.valueOf(this.memoizedIsInitialized);
            }
            case 2: {
                Object[] objects = new Object[]{"", "", "", "", StatusMessage.class, "", "", ItemMessage.class, "", "", "", EntryMessage.class, "", ""};
                ProtoDataMessage defaultInstance = ProtoDataMessage.DEFAULT_INSTANCE;
                return new MessageInfo(defaultInstance, "", objects);
            }
            case 3: {
                return new ProtoDataMessage();
            }
            case 4: {
                return new GeneratedBuilder(ProtoDataMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return ProtoDataMessage.DEFAULT_INSTANCE;
            }
            default: {
                this.memoizedIsInitialized = message == null ? ((byte)0) : ((byte)1);
                break;
            }
        }

        return null;
    }
}
