/*
 * Runnable that delivers one capture-session state event to the callback held by a
 * SessionStateForwarder. Its kind code, fixed at construction with the session, picks the callback
 * method when run is invoked.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;

public final class CaptureSessionDispatcher
        implements Runnable
{
    /**
     * Event code: 0 active, 1 closed, 2 capture queue empty, 3 configured, 4 ready; any other
     * value means configure failed.
     */
    public final byte kind;
    public final CameraCaptureSession session;
    public final SessionStateForwarder owner;

    public CaptureSessionDispatcher(SessionStateForwarder owner, CameraCaptureSession session, byte dispatcher)
    {
        kind = dispatcher;
        this.owner = owner;
        this.session = session;
    }

    @Override
    public final void run()
    {
        // owner.callback is read when run executes, so whatever callback the owner holds at that
        // moment receives the event.
        switch (kind) {
            case 0:
                owner.callback.onActive(session);
                break;
            case 1:
                owner.callback.onClosed(session);
                break;
            case 2:
                owner.callback.onCaptureQueueEmpty(session);
                break;
            case 3:
                owner.callback.onConfigured(session);
                break;
            case 4:
                owner.callback.onReady(session);
                break;
            default:
                owner.callback.onConfigureFailed(session);
                break;
        }
    }
}
