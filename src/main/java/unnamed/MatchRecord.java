/*
 * Message class with list, string, nested-message and numeric fields, whose single default
 * instance is created and registered when the class loads. Its dynamicMethod answers the operation
 * selectors shared by the message classes here: the initialisation byte, a field layout, a new
 * instance, a builder or the default.
 */
package unnamed;

public final class MatchRecord extends GeneratedMessageLite {
    private static final MatchRecord DEFAULT_INSTANCE;
    private int bitField0;
    private FieldList fieldsA = EmptyFieldList.EMPTY;
    /**
     * fieldsB, fieldsC and fieldsD start out as the same shared empty list as fieldsA, because
     * each initialiser copies the field above it.
     */
    private FieldList fieldsB = this.fieldsA;
    private FieldList fieldsC = this.fieldsB;
    private String notes = "";
    private FieldList fieldsD = this.fieldsC;
    private String label = "";
    private ItemList items = EmptyItemList.EMPTY;
    private LiteEvent stateEvent;
    private int matchCount;
    private PerformanceRecord performance;
    private long startTime;

    static {
        MatchRecord matchRecord = new MatchRecord();
        DEFAULT_INSTANCE = matchRecord;
        GeneratedMessageLite.registerDefaultInstance(MatchRecord.class, matchRecord);
    }

    @Override // unnamed.GeneratedMessageLite
    public final Object dynamicMethod(int i, GeneratedMessageLite other) {
        // The selector is shifted down by one. i = 1 gives the byte 1, i = 3 the MessageLayout, i
        // = 4 a new empty record, i = 5 a MatchRecordBuilder on the default and i = 6 the default
        // itself; i = 2 and any other value give null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", LiteMessageOne.class, "", LiteMessageTwo.class, "", "", "", "", "", "", "",
                        "", LiteMessageThree.class, ""};
                // The layout is built over the shared default instance, not over this object.
                MatchRecord matchRecord = DEFAULT_INSTANCE;
                return new MessageLayout(matchRecord,
                        "",
                        objects);
            case 3:
                return new MatchRecord();
            case 4:
                return new MatchRecordBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
