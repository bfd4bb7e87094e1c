/*
 * Runs one of two use-case changes on a camera controller, chosen by mode. Mode 0 removes each
 * listed entry that the attach state still reports as attached and logs the removed names. It then
 * either closes the camera, when nothing stays attached, or pushes the remaining configs again.
 * Any other mode passes the list to attachUseCases and then updates the control's session config.
 * The controller's state q0 decides how a close proceeds.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CameraCloseTask implements Runnable {
    /**
     * 0 selects the detach path in run; every other value selects attach.
     */
    public final byte mode;
    public final Camera2Controller camera;
    public final ArrayList useCases;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                Camera2Controller camera2Controller = this.camera;
                ArrayList arrayList = this.useCases;
                ArrayList arrayList2 = new ArrayList();
                boolean z = false;
                // Entries that the attach state does not report as attached are skipped, so they
                // are neither removed nor logged.
                for (Object obj : arrayList) {
                    UseCaseEntry useCaseEntry = (UseCaseEntry) obj;
                    if (camera2Controller.attachState.isUseCaseAttached(useCaseEntry.name)) {
                        FriendSessionStore friendSessionStore = camera2Controller.attachState;
                        String str = useCaseEntry.name;
                        ((LinkedHashMap) friendSessionStore.secondary).remove(str);
                        arrayList2.add(useCaseEntry.name);
                        // Set when any detached entry has type ImageCaptureUseCase; checked after
                        // logging.
                        if (useCaseEntry.type == ImageCaptureUseCase.class) {
                            z = true;
                        }
                    }
                }
                // If nothing was detached, run returns without touching the controls or the
                // session.
                if (!arrayList2.isEmpty()) {
                    camera2Controller.log("Use cases [" + TextUtils.join(", ", arrayList2) + "] now DETACHED for camera", null);
                    if (z) {
                        camera2Controller.control.captureControl.getClass();
                    }
                    camera2Controller.onUseCasesRemoved();
                    // With no active use-case configs left, metering is switched off instead of
                    // re-issuing the repeating request.
                    if (camera2Controller.attachState.getActiveUseCaseConfigs().isEmpty()) {
                        camera2Controller.control.meteringState.active = false;
                    } else {
                        camera2Controller.updateRepeatingRequest();
                    }
                    // Closing starts only once the last use case is gone. Before the state switch
                    // below, the session config is rebuilt, the control is deactivated and a fresh
                    // capture session is created.
                    if (camera2Controller.attachState.getAttachedUseCases().isEmpty()) {
                        camera2Controller.control.updateSessionConfig();
                        camera2Controller.updateCaptureSessionConfig();
                        camera2Controller.control.setActive(false);
                        camera2Controller.captureSession = camera2Controller.newCaptureSession();
                        camera2Controller.log("Closing camera.", null);
                        // State codes 0, 1, 2, 4 and any code not listed only log that close was
                        // ignored.
                        switch (Strings.codeOf(camera2Controller.q0)) {
                            case 0:
                            case 1:
                            case 2:
                            case 4:
                            default:
                                camera2Controller.log("close() ignored due to being in state: ".concat(Strings.D(camera2Controller.q0)), null);
                                break;
                            case 3:
                                // Closing from code 3 requires that no reopen task is pending.
                                Checks.checkState(null, camera2Controller.reopenTask == null);
                                camera2Controller.setState(3);
                                break;
                            case 5:
                            case 6:
                            case 7:
                                // z is reused here. It becomes true if the state waiter is
                                // waiting, or else if a release signal is pending and not yet
                                // done. Only then does finishClose run, after closeNow and
                                // setState(5), and it requires releasingSessions to be empty.
                                boolean waiting = camera2Controller.stateWaiter.isWaiting();
                                z = true;
                                if (!waiting) {
                                    ReleaseSignal releaseSignal = (ReleaseSignal) camera2Controller.sessionCloser.pendingRelease;
                                    z = releaseSignal != null && !((AtomicBoolean) releaseSignal.done).get();
                                }
                                camera2Controller.sessionCloser.closeNow();
                                camera2Controller.setState(5);
                                if (z) {
                                    Checks.checkState(null, camera2Controller.releasingSessions.isEmpty());
                                    camera2Controller.finishClose();
                                    break;
                                }
                                break;
                            case 8:
                            case 9:
                                // Codes 8 and 9 move to state 5 and close the camera directly.
                                camera2Controller.setState(5);
                                camera2Controller.closeCamera();
                                break;
                        }
                    } else {
                        // Some use cases remain, so their configs are pushed again; the camera is
                        // reopened only when q0 is 9.
                        camera2Controller.updateAttachedConfigs();
                        camera2Controller.updateCaptureSessionConfig();
                        if (camera2Controller.q0 == 9) {
                            camera2Controller.openCamera();
                            return;
                        }
                        return;
                    }
                }
                return;
            default:
                Camera2Controller camera2Controller2 = this.camera;
                ArrayList arrayList3 = this.useCases;
                CameraControlHandle control = camera2Controller2.control;
                try {
                    camera2Controller2.attachUseCases(arrayList3);
                    return;
                } finally {
                    // Runs even when attachUseCases throws, so the session config is refreshed
                    // either way.
                    control.updateSessionConfig();
                }
        }
    }

    /**
     * Arguments are the controller, the use-case list, then the mode byte that run switches on.
     */
    public CameraCloseTask(Camera2Controller camera2Controller, ArrayList arrayList, byte b) {
        this.mode = b;
        this.camera = camera2Controller;
        this.useCases = arrayList;
    }
}
