// Stand-in for the CameraX forwarding camera info: only the members this project calls.
package unnamed;

public abstract class TimeSourceBase {
    public final SecondaryPane source;

    public TimeSourceBase(SecondaryPane source) {
        this.source = source;
    }

    public abstract int currentTime();

    public abstract String getSessionId();

    public abstract int adjustTime(int rotation);
}
