/*
 * A lite message with three strings, a header, a settings map, three list fields and a mode value
 * tracked by a case number that starts at 0. A single default instance is built and registered
 * with LiteMessage when the class loads. dispatchMethod gives the message runtime that instance, a
 * fresh one, an EntriesBuilder or the field description, and returns null for other codes.
 */
package unnamed;

public final class ProtoMessageEntries extends LiteMessage {
    private static final ProtoMessageEntries DEFAULT_INSTANCE = new ProtoMessageEntries();
    private int bitField0_;
    private Object mode_;
    private EntryHeader header_;
    /**
     * A case of 0 goes with mode_ still null, since nothing here assigns either.
     */
    private int modeCase_ = 0;
    private SettingsMap settings_ = SettingsMap.EMPTY;
    private String title_ = "";
    private String subtitle_ = "";
    private String tag_ = "";
    private FieldList entry_ = EmptyFieldList.EMPTY;
    /**
     * Instance initializers run top to bottom, so entry_, payload_ and kind_ all start as the same
     * EmptyFieldList.EMPTY object.
     */
    private FieldList payload_ = entry_;
    private FieldList kind_ = payload_;

    static {
        LiteMessage.registerDefaultInstance(ProtoMessageEntries.class, DEFAULT_INSTANCE);
    }

    // Runtime dispatch: 1 = initialized flag, 3 = message info, 4 = new instance, 5 = builder, 6 = default instance.
    @Override
    public final Object dispatchMethod(
            int method,
            LiteMessage other) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3: {
                // The description mixes strings with entry classes and KindVerifier.INSTANCE, and
                // is rebuilt on every code-3 call.
                Object[] objects = new Object[]{"", "", "", "", "", "", EntryItem.class, "", EntryOption.class,
                        EntryDetail.class, "", KindVerifier.INSTANCE, "", EntrySettings.class, "", ""};
                return new LiteMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 4:
                return new ProtoMessageEntries();
            case 5:
                return new EntriesBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
