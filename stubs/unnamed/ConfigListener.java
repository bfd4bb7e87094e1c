// Stand-in for CameraX's stream-configured listener: only the members this project calls.
package unnamed;

public interface ConfigListener {
    void onConfigured(StreamConfig streamConfig);
}
