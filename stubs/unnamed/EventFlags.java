// Stand-in for the ML Kit face detection client: only the members this project calls.
package unnamed;

public final class EventFlags {
    public final int bits;

    public EventFlags(int bits) {
        this.bits = bits;
    }
}
