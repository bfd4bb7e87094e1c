/*
 * Message type registered as the default for its class; i() answers numbered runtime requests and
 * newBuilder starts a SettingsPanelBuilder from the default instance.
 */
package unnamed;

public final class SettingsPanel extends w42 {
    private static final SettingsPanel DEFAULT_INSTANCE = new SettingsPanel();
    private boolean enabled;
    private boolean visible;
    private boolean selectable;
    private boolean persistent;
    private m52 payload = m52.K;
    private String name = "";
    private String title = "";
    private String summary = "";
    private String key = "";
    private String defaultValue = "";
    private String dependency = "";
    private c52 entries = ProtoObjectList.EMPTY_LIST;
    private String iconName = "";
    /**
     * Starts as the same empty list object as entries.
     */
    private c52 entryValues = entries;

    static {
        w42.registerDefaultInstance(SettingsPanel.class, DEFAULT_INSTANCE);
    }

    public static SettingsPanelBuilder newBuilder() {
        // Depends on k() of the default instance returning a SettingsPanelBuilder; anything else
        // throws ClassCastException.
        return (SettingsPanelBuilder) DEFAULT_INSTANCE.k();
    }

    /**
     * Assigns the field directly, with no null check.
     */
    public static void setName(SettingsPanel panel, String name) {
        panel.name = name;
    }

    @Override
    public final Object i(int i, w42 instance) {
        if (i == 1) {
            return (byte) 1;
        }
        if (i == 3) {
            // Position 1 of the info array holds SettingsPanelVerifier.INSTANCE instead of a
            // string.
            return new v52(DEFAULT_INSTANCE, "", new Object[]{"", SettingsPanelVerifier.INSTANCE, "", "", "", "", "", "", "", "", "", "", "", "", ""});
        }
        if (i == 4) {
            return new SettingsPanel();
        }
        if (i == 5) {
            return new SettingsPanelBuilder(DEFAULT_INSTANCE);
        }
        if (i == 6) {
            return DEFAULT_INSTANCE;
        }
        return null;
    }
}
