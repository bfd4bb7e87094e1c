/*
 * Message class holding a ratio, a weight, a count and a nested ScoreDetail. Its default instance
 * is registered when the class loads.
 */
package unnamed;

public final class ScoreSettings extends GeneratedMessageLite {
    private static final ScoreSettings DEFAULT_INSTANCE;
    private int bitField0;
    /**
     * These fields start non-zero, ratio at 1.0 and weight at 0.3, so every fresh instance, the
     * default included, carries those values.
     */
    private double ratio = 1.0d;
    private float weight = 0.3f;
    private int count;
    private ScoreDetail detail;

    static {
        ScoreSettings scoreSettings = new ScoreSettings();
        DEFAULT_INSTANCE = scoreSettings;
        GeneratedMessageLite.registerDefaultInstance(ScoreSettings.class, scoreSettings);
    }

    @Override // unnamed.GeneratedMessageLite
    public final Object dynamicMethod(int i, GeneratedMessageLite other) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", ""};
                ScoreSettings scoreSettings = DEFAULT_INSTANCE;
                return new MessageLayout(scoreSettings,
                        "",
                        objects);
            case 3:
                return new ScoreSettings();
            case 4:
                // Selector 5 returns a ParseWrapException built on the default, in the slot where
                // the other message classes return their builder type.
                return new ParseWrapException(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
