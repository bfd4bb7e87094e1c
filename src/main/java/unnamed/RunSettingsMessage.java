/*
 * A settings message with a float threshold, several boolean flags, a nested ProtoSettings, a list
 * of numbers and an int mode. A static block creates a default instance and registers it with
 * MessageBase. dispatch supplies the runtime's layout, instances and builder.
 */
package unnamed;

public final class RunSettingsMessage extends MessageBase {
    private static final RunSettingsMessage DEFAULT_INSTANCE;
    private int bitField0;
    private float threshold;
    private boolean enabled;
    private ProtoSettings extra;
    private boolean flagA;
    private boolean flagB;
    private NumberList items;
    private int mode;

    static {
        RunSettingsMessage settings = new RunSettingsMessage();
        DEFAULT_INSTANCE = settings;
        MessageBase.registerDefaultInstance(RunSettingsMessage.class, settings);
    }

    public RunSettingsMessage() {
        // A new instance starts with the shared empty number list and mode 1, not null and 0.
        this.items = EmptyNumberList.EMPTY;
        this.mode = 1;
    }

    // Operation codes are one-based; unhandled codes yield null.
    @Override
    public final Object dispatch(int operation, MessageBase record) {
        // Code 1 returns the byte 1, and code 2 falls through to null. Code 3 returns a ten-entry
        // layout array that carries the two verifier tables at its third and seventh positions.
        // Codes 4 to 6 give a new instance, a SettingsBuilder and the shared default.
        switch (operation - 1) {
            case 0 -> {
                return (byte) 1;
            }
            case 2 -> {
                return new MessageLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", VerifierTable.FIRST_VERIFIER, "", "", "", VerifierTable.SECOND_VERIFIER, "", "", ""});
            }
            case 3 -> {
                return new RunSettingsMessage();
            }
            case 4 -> {
                return new SettingsBuilder(DEFAULT_INSTANCE);
            }
            case 5 -> {
                return DEFAULT_INSTANCE;
            }
        }
        return null;
    }
}
