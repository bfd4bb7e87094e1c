/*
 * Message type with a shared default instance zbb registered at class load; dispatch serves
 * numbered requests.
 */
package unnamed;

public final class ProtoFloatMessage extends GeneratedMessage {
    private static final ProtoFloatMessage zbb = new ProtoFloatMessage();
    private int zbd;
    private int zbf;
    private float zbe;

    static {
        // zbb is declared above, so it already exists when it is registered here.
        GeneratedMessage.registerDefaultInstance(ProtoFloatMessage.class, zbb);
    }
    private byte zbg = 2;
    public ProtoFloatMessage() {
    }

    @Override
    public final Object dispatch(int operation, GeneratedMessage argument) {
        Object result = null;
        // Shifted by one: operation 1 returns zbg, 3 message info, 4 a new instance, 5 a
        // DefaultInstanceFactory, 6 zbb; any other value, 2 included, stores 0 or 1 in zbg by
        // argument nullness and returns null.
        switch(operation - 1) {
            case 0: {
                result = this.zbg;
                break;
            }
            case 2: {
                Object[] objects = new Object[]{ "", "", "" };
                String info = "";
                result = new RawMessageInfo(zbb, info, objects);
                break;
            }
            case 3: {
                result = new ProtoFloatMessage();
                break;
            }
            case 4: {
                result = new DefaultInstanceFactory(zbb);
                break;
            }
            case 5: {
                result = zbb;
                break;
            }
            default: {
                this.zbg = (byte)(argument == null ? 0 : 1);
                break;
            }
        }

        return result;
    }
}
