package unnamed;

import android.graphics.Rect;

public interface TargetHandler extends ControlImplementation {
    /**
     * A shared default instance. By default, getImplementation() returns this and onAttach does nothing.
     */
    DefaultTargetHandler DEFAULT = new DefaultTargetHandler();

    default TargetHandler getImplementation() {
        return this;
    }

    default void onAttach(ConfigNode node) {
    }

    MirrorMode getState();

    void setState(MirrorMode state);

    void release();

    Rect getBounds();

    void setVisibility(int visibility);

    void setListener(StateListener listener);

    ListenableFutureCompat createFuture(boolean surface);
}
