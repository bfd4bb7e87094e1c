// Stand-in for CameraX's empty camera control: only the members this project calls.
package unnamed;

import android.graphics.Rect;

public final class DefaultTargetHandler implements TargetHandler {
    @Override
    public MirrorMode getState() {
        return null;
    }

    @Override
    public void setState(MirrorMode state) {
    }

    @Override
    public void release() {
    }

    @Override
    public Rect getBounds() {
        return new Rect();
    }

    @Override
    public void setVisibility(int visibility) {
    }

    @Override
    public void setListener(StateListener listener) {
    }

    @Override
    public ListenableFutureCompat createFuture(boolean surface) {
        return FutureCombiner.immediateFuture(null);
    }
}
