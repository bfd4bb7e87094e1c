// Stand-in for CameraX's image reader proxy: only the members this project calls.
package unnamed;

import android.view.Surface;

import java.util.concurrent.Executor;

public interface FrameReader extends Frame {
    int getHeight();

    int getWidth();

    void close();

    Surface getSurface();

    StateResult acquireLatestImage();

    StateResult acquireNextImage();

    int getImageFormat();

    int getMaxImages();

    void clearOnImageAvailableListener();

    void setOnImageAvailableListener(FrameListener listener, Executor executor);
}
