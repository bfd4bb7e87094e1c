/*
 * Message type with ten FieldList fields, a shared default instance zbb registered at class load,
 * and a dispatch method that answers numbered requests.
 */
package unnamed;

public final class ProtoMessage4 extends GeneratedMessage {
    private static final ProtoMessage4 zbb = new ProtoMessage4();
    private int zbd;
    private EventSinkInfo zbs;
    private ClientInfo zbv;
    private int zbh;
    private FieldList zbe;
    private FieldList zbf;
    private FieldList zbg;
    private FieldList zbi;
    private FieldList zbj;
    private FieldList zbk;
    private FieldList zbl;
    private FieldList zbm;
    private FieldList zbr;
    private int zbn;
    private String zbt;
    private SourceInfo zbp;
    private EventCodeInfo zbq;
    private String zbu;
    private boolean zbo;
    private FieldList zbw;

    static {
        GeneratedMessage.registerDefaultInstance(ProtoMessage4.class, zbb);
    }
    /**
     * zbx starts at 2 and is changed only by the default branch of dispatch.
     */
    private byte zbx = 2;
    public ProtoMessage4() {
        // Each assignment reads the field set just before it, so all ten FieldList fields end up
        // holding EmptyFieldList.EMPTY; reordering these lines would copy a still-null field.
        this.zbe = EmptyFieldList.EMPTY;
        this.zbf = zbe;
        this.zbg = zbf;
        this.zbi = zbg;
        this.zbj = zbi;
        this.zbk = zbj;
        this.zbl = zbk;
        this.zbm = zbl;
        this.zbr = zbm;
        this.zbt = "";
        this.zbu = "";
        this.zbw = zbr;
    }

    @Override
    public final Object dispatch(int operation, GeneratedMessage argument) {
        Object result = null;
        // Shifted by one: 1 returns zbx, 3 message info built from zbb, 4 a new message, 5 a
        // MessageWrapper around zbb, 6 zbb; others, 2 included, set zbx to 1 for a non-null
        // argument or 0 for null and return null.
        switch(operation - 1) {
            case 0: {
                result = this.zbx;
                break;
            }
            case 2: {
                Object[] objects = new Object[]{ "", "", PrimaryEntry.class, "", SecondaryEntry.class, "", TertiaryEntry.class, "", "", QuaternaryEntry.class, "", "", "", "", "", StringMessage.class, "", "", "", "", "", "", "", "", "", QuinaryEntry.class };
                String info = "";
                result = new RawMessageInfo(zbb, info, objects);
                break;
            }
            case 3: {
                result = new ProtoMessage4();
                break;
            }
            case 4: {
                result = new MessageWrapper(zbb);
                break;
            }
            case 5: {
                result = zbb;
                break;
            }
            default: {
                this.zbx = (byte)(argument == null ? 0 : 1);
                break;
            }
        }

        return result;
    }
}
