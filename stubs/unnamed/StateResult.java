// Stand-in for the CameraX ImageProxy: only the members this project calls.
package unnamed;

import android.media.Image;

public interface StateResult extends ResultTarget, AutoCloseable {
    @Override
    void close();

    int getWidth();

    int getHeight();

    int getFormat();

    TextHolder[] getHolders();

    LogEventSource getEventSource();

    Image getImage();

    FrameInfo getFrameInfo();
}
