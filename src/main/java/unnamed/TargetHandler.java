package unnamed;

import android.graphics.Rect;

public interface TargetHandler {
    /**
     * A shared default instance. By default, self() returns this and onAttach does nothing.
     */
    DefaultTargetHandler DEFAULT = new DefaultTargetHandler();

    default TargetHandler self() {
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
