/*
 * Message type holding a flag, a count, a text and a kind field; a default instance is created and
 * registered with the message runtime when the class loads.
 */
package unnamed;

public final class ProtoMessage3 extends ProtoMessage {
    private static final ProtoMessage3 DEFAULT_INSTANCE;
    private int bitField0;
    private boolean enabled;
    private int count;
    private String text = "";
    private int kind;

    static {
        ProtoMessage3 protoMessage3 = new ProtoMessage3();
        DEFAULT_INSTANCE = protoMessage3;
        ProtoMessage.registerDefaultInstance(ProtoMessage3.class, protoMessage3);
    }

    public ProtoMessage3() {
        // kind starts at 1 rather than 0 in every new instance.
        this.kind = 1;
    }

    @Override
    public final Object dispatchMethod(int i, ProtoMessage protoMessage) {
        // Requests are numbered from 1: 1 answers 1, 3 the field layout, 4 a new instance, 5 a
        // builder and 6 the default instance; 2 and any other number return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new MessageLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", "", FieldVerifier.INSTANCE, "", ""});
            case 3:
                return new ProtoMessage3();
            case 4:
                return new GeneratedBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
