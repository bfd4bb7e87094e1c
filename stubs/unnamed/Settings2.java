// Stand-in for a scheduled time interval of the encoder registry: only the members this project calls.
package unnamed;

public final class Settings2 {
    public final long startMs;
    public final long endMs;

    public Settings2(long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }
}
