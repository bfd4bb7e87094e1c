package unnamed;

public final class SettingsMessage extends w42 {
    private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();
    private SettingsEntry config;
    private String label;
    private int flags;
    private int version;

    static {
        w42.d(SettingsMessage.class, DEFAULT_INSTANCE);
    }

    public SettingsMessage() {
        this.label = "";
    }

    @Override
    public final Object i(int i, w42 instance) {
        if (i == 1) {
            return (byte) 1;
        }
        if (i == 3) {
            return new v52(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
        }
        if (i == 4) {
            return new SettingsMessage();
        }
        if (i == 5) {
            return new DefaultInstanceFactory(DEFAULT_INSTANCE);
        }
        if (i == 6) {
            return DEFAULT_INSTANCE;
        }
        return null;
    }
}
