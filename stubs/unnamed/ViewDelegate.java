// Stand-in for an R8-merged holder (Camera2CameraInfo, request options, connection and cancel handles): only the members this project calls.
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

/**
 * Holds what its creator hands it. As camera info it answers the characteristics of a camera handed
 * to the camera stand-in (CameraDescriptor); no camera device is on this host.
 */
public class ViewDelegate {
    public final Object source;
    public final byte kind;
    public Object K;
    public Object config;
    public Object connection;
    public Object subMenuItem;
    // As protobuf's schema factory: the message-info factory it asks; nothing here sets one.
    public Object delegate;
    public Object value;
    public volatile boolean cancelled;

    public ViewDelegate(Object source, byte kind) {
        this.source = source;
        this.kind = kind;
    }

    public ViewDelegate(byte kind) {
        this(null, kind);
    }

    public static ViewDelegate of(SecondaryPane info) {
        return new ViewDelegate(info, (byte) 0);
    }

    public <T> T get(CameraCharacteristics.Key<T> key) {
        // Any other source gives null here; Camera2CameraInfo instead reads the key from its
        // camera's own characteristics.
        return source instanceof CameraDescriptor ? (T) ((CameraDescriptor) source).characteristics.get(key) : null;
    }

    public Object get() {
        return value;
    }

    public void cancel() {
        cancelled = true;
    }
}
