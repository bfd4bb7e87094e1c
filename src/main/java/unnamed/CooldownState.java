package unnamed;

/** How long a dose spacing still blocks the next dose; active while time remains. */
public final class CooldownState {
    public final long remainingMs;

    public CooldownState(long remainingMs) {
        this.remainingMs = Math.max(0L, remainingMs);
    }

    public boolean isActive() {
        return remainingMs > 0L;
    }
}
