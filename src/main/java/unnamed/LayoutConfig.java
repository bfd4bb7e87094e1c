/*
 * Holds the text-layout fields of one message type and answers a numbered dispatch call that hands
 * out the cached initialization flag, a field-layout table, a fresh instance, a factory or the
 * shared default instance. The static block creates that single default instance and registers it
 * with ProtoMessageBase when the class loads, so every dispatch branch that returns or wraps
 * DEFAULT_INSTANCE sees it already set.
 */
package unnamed;

public final class LayoutConfig extends ProtoMessageBase {
    private static final LayoutConfig DEFAULT_INSTANCE;
    private float strokeWidth_;
    private int maxLines_;
    private int lineSpacingMode_;
    private int flags_;
    private ProtoFieldInfo fontFamily_;
    private float letterSpacing_;
    private ProtoFieldInfo textColor_;
    private int weight_;
    private boolean italic_;
    private boolean underline_;
    private int alignment_;
    private float scaleFactor_;
    private float shadowRadius_;
    private float shadowDx_;
    private int shadowDy_;
    private ParagraphInfo paragraphInfo_;
    /**
     * Starts at 2, a value the default dispatch branch never writes, since that branch stores only
     * 0 or 1.
     */
    private byte memoizedInitialized = 2;
    private ByteSeq startGap_ = ByteSeq.EMPTY;
    private ByteSeq endGap_ = startGap_;
    private FieldList tabStops_ = ArrayFieldList.EMPTY;
    private FieldList leadingItems_ = tabStops_;
    private String prefix_ = "";
    private String suffix_ = "";
    private FieldList trailingItems_ = leadingItems_;
    private FieldList pendingItems_ = trailingItems_;
    private int direction_ = 1;
    private FieldList outerItems_ = pendingItems_;
    private IndexList borderStyle_ = IndexArrayList.EMPTY;
    private ScalarList gradientStops_ = ScalarArrayList.EMPTY;

    static {
        LayoutConfig layoutConfig = new LayoutConfig();
        DEFAULT_INSTANCE = layoutConfig;
        ProtoMessageBase.registerDefaultInstance(LayoutConfig.class, layoutConfig);
    }

    @Override
    public final Object dispatch(int i, ProtoMessageBase message) {
        // The code is shifted down by one: 1 reads the flag, 3 builds the layout table, 4 makes a
        // new instance, 5 a factory, 6 returns the default; any other code, 2 included, falls to
        // default.
        switch (i - 1) {
            case 0:
                return memoizedInitialized;
            case 2:
                Object[] objects = {"", "", "", "", "", "", "", "", LayoutEntry.class, "", "", "",
                        LayoutSpan.class, "", "", ProtoFieldInfo.class, "", LayoutStyle.class, "", "", EnumVerifiers.layoutVerifier, "", "", "",
                        "", "", ProtoFieldInfo.class, "", "", "", "", "", "", ""};
                return new MessageLayoutInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new LayoutConfig();
            case 4:
                return new DefaultInstanceFactory(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // A null message stores 0, any other stores 1; this branch always returns null.
                this.memoizedInitialized = message == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
