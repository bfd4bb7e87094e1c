package unnamed;

public final class StatusMessage extends w42 {
    private static final StatusMessage DEFAULT_INSTANCE = new StatusMessage();
    private ProtoFieldInfo message;
    private byte memoizedState = 2;
    private int statusCode;
    private a52 statusMessage = x42.M;

    static {
        w42.d(StatusMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object i(int i, w42 instance) {
        if (i != 1) {
            if (i == 3) {
                return new v52(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            }
            if (i == 4) {
                return new StatusMessage();
            }
            if (i == 5) {
                return new GeneratedBuilder(DEFAULT_INSTANCE);
            }
            if (i == 6) {
                return DEFAULT_INSTANCE;
            }
            this.memoizedState = (byte) (instance == null ? 0 : 1);
            return null;
        }
        return Byte.valueOf(this.memoizedState);
    }
}
