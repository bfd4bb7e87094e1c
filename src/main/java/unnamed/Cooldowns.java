package unnamed;

/** Dose spacing: how long after the last dose the next one is still too early. */
public final class Cooldowns {
    private Cooldowns() {
    }

    /** No spacing, or no earlier dose, leaves nothing to wait. */
    public static CooldownState evaluate(int spacingMinutes, long lastMs, long nowMs) {
        if (spacingMinutes <= 0 || lastMs <= 0L) return new CooldownState(0L);
        return new CooldownState(lastMs + spacingMinutes * 60000L - nowMs);
    }
}
