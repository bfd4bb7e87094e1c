/*
 * A message type with seven sub-message fields, a bit field and a memoized initialization byte. A
 * static block creates a default instance and registers it with MessageBase. dispatch serves the
 * runtime's requests, which include reading and storing that memo.
 */
package unnamed;

public final class HealthProfileMessage extends MessageBase {
    private static final HealthProfileMessage DEFAULT_INSTANCE;
    private int bitField0;
    private ProfileMessage profile;
    private GoalsMessage goals;
    private MeasurementProto readings;
    private SettingsMessage settings;
    private FloatListMessage history;
    private SummaryMessage summary;
    private AlertsMessage alerts;
    private byte memoizedIsInitialized;

    static {
        HealthProfileMessage healthProfile = new HealthProfileMessage();
        DEFAULT_INSTANCE = healthProfile;
        MessageBase.registerDefaultInstance(HealthProfileMessage.class, healthProfile);
    }

    public HealthProfileMessage() {
        // The value 2 means initialization has not yet been computed. Only dispatch overwrites it,
        // with 0 or 1.
        this.memoizedIsInitialized = (byte) 2;
    }

    // Operation codes are one-based; any unhandled code records initialization state.
    @Override
    public final Object dispatch(int method, MessageBase invokedObj) {
        // Code 1 returns the memo byte and code 3 returns a layout built from the default instance
        // and an eight-entry array. Codes 4 to 6 give a new instance, a builder and the shared
        // default.
        switch (method - 1) {
            case 0: {
                return memoizedIsInitialized;
            }
            case 2: {
                return new MessageLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", ""});
            }
            case 3: {
                return new HealthProfileMessage();
            }
            case 4: {
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default: {
                // Code 2, and any code not listed, sets the memo to 0 when invokedObj is null and
                // to 1 otherwise. It then returns null.
                memoizedIsInitialized = invokedObj == null ? (byte) 0 : (byte) 1;
                return null;
            }
        }
    }
}
