package unnamed;

/** Spoken text for a widget row's elapsed-time counter. */
public final class ElapsedFormat {
    private ElapsedFormat() {
    }

    public static String describe(long lastTime) {
        return TimeFormat.formatElapsed(lastTime, System.currentTimeMillis());
    }
}
