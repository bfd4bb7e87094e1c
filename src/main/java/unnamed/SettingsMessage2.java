/*
 * Protobuf-lite style message with an enabled flag, a value range, a sample count, a threshold and
 * a presence bit field. One default instance is registered at class load, and dynamicMethod
 * answers the runtime's requests by index.
 */
package unnamed;

public final class SettingsMessage2 extends GeneratedMessageLite {
    private static final SettingsMessage2 defaultInstance;
    private int bitField0;
    private boolean enabled;
    private int maxValue;
    private int minValue;
    private int sampleCount;
    private float threshold;

    static {
        final SettingsMessage2 messageLite = new SettingsMessage2();
        GeneratedMessageLite.registerDefaultInstance(SettingsMessage2.class, defaultInstance = messageLite);
    }

    public SettingsMessage2() {
        // Fresh messages use maxValue 100, minValue -100 and threshold 40.0, while enabled stays
        // false and sampleCount stays 0.
        this.maxValue = 100;
        this.minValue = -100;
        this.threshold = 40.0f;
    }

    @Override
    public final Object dynamicMethod(final int n, final GeneratedMessageLite generatedMessageLite) {
        // Cases are shifted by one: n=1 returns 1, n=3 the layout RawMessageInfo with six entries,
        // n=4 a new message, n=5 a tr1 around the default, and n=6 the default. n=2 and unknown
        // values return null.
        switch (n - 1) {
            default: {
                return null;
            }
            case 4: {
                return new tr1(SettingsMessage2.defaultInstance);
            }
            case 3: {
                return new SettingsMessage2();
            }
            case 2: {
                final Object[] array = {"", "", "", "", "", ""};
                return new RawMessageInfo(SettingsMessage2.defaultInstance, "", array);
            }
            case 5: {
                return SettingsMessage2.defaultInstance;
            }
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
        }
    }
}
