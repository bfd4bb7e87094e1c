/*
 * Adapts camera device state events in one of two modes chosen by the constructor. Mode 0 fans
 * each event out to a list of other StateCallbacks; mode 1 drives a shared SessionState whose lock
 * guards its open, active and closed session sets. In mode 1, disconnect and close flush pending
 * sessions and then release them all, error also posts the error code to the sessions through the
 * state's listener, and open does nothing.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public final class CameraStateCallbacks extends CameraDevice.StateCallback {
    /**
     * 0 means callbacks is an ArrayList of StateCallbacks and 1 means it is a SessionState; every
     * cast below relies on this pairing.
     */
    public final byte mode;
    public final Object callbacks;

    public CameraStateCallbacks(ArrayList cameraCallbacks) {
        super();
        this.mode = (byte) 0;
        this.callbacks = new ArrayList();
        // Entries that are CameraStateCallback instances are skipped, so only other callback types
        // get forwarded events; the caller's list is copied, not kept.
        for (Object obj : cameraCallbacks) {
            CameraDevice.StateCallback cb = (CameraDevice.StateCallback) obj;
            if (!(cb instanceof CameraStateCallback)) {
                ArrayList arrayList = (ArrayList) this.callbacks;
                arrayList.add(cb);
            }
        }
    }

    public CameraStateCallbacks(SessionState sessionState) {
        super();
        this.mode = (byte) 1;
        this.callbacks = sessionState;
    }

    private final void onDeviceEvent(CameraDevice cameraDevice) {
    }

    @Override // android.hardware.camera2.CameraDevice.StateCallback
    public final void onOpened(CameraDevice cameraDevice) {
        switch (this.mode) {
            case 0:
                Iterator callbackIterator = ((ArrayList) this.callbacks).iterator();
                while (callbackIterator.hasNext()) {
                    ((CameraDevice.StateCallback) callbackIterator.next()).onOpened(cameraDevice);
                }
                return;
            // Mode 1 ignores opening.
            default:
                return;
        }
    }

    @Override // android.hardware.camera2.CameraDevice.StateCallback
    public final void onDisconnected(CameraDevice cameraDevice) {
        switch (this.mode) {
            case 0:
                Iterator callbackIterator = ((ArrayList) this.callbacks).iterator();
                while (callbackIterator.hasNext()) {
                    ((CameraDevice.StateCallback) callbackIterator.next()).onDisconnected(cameraDevice);
                }
                return;
            default:
                flushPending();
                releaseAll();
                return;
        }
    }

    @Override // android.hardware.camera2.CameraDevice.StateCallback
    public final void onError(CameraDevice cameraDevice, int i) {
        switch (this.mode) {
            case 0:
                Iterator callbackIterator = ((ArrayList) this.callbacks).iterator();
                while (callbackIterator.hasNext()) {
                    ((CameraDevice.StateCallback) callbackIterator.next()).onError(cameraDevice, i);
                }
                return;
            default:
                // Both the flush task and the error task are built from the session sets before
                // releaseAll clears them.
                flushPending();
                // LinkedHashSet drops sessions present in both sets and keeps open sessions ahead
                // of active ones.
                LinkedHashSet linkedHashSet = new LinkedHashSet();
                synchronized (((SessionState) this.callbacks).lock) {
                    linkedHashSet.addAll((LinkedHashSet) ((SessionState) this.callbacks).openSessions);
                    linkedHashSet.addAll((LinkedHashSet) ((SessionState) this.callbacks).activeSessions);
                }
                ((TaskExecutor) ((SessionState) this.callbacks).listener).execute(new ScrollRestoreAction(linkedHashSet, i, (byte) 2));
                releaseAll();
                return;
        }
    }

    @Override // android.hardware.camera2.CameraDevice.StateCallback
    public final void onClosed(CameraDevice cameraDevice) {
        switch (this.mode) {
            case 0:
                Iterator callbackIterator = ((ArrayList) this.callbacks).iterator();
                while (callbackIterator.hasNext()) {
                    ((CameraDevice.StateCallback) callbackIterator.next()).onClosed(cameraDevice);
                }
                return;
            default:
                flushPending();
                releaseAll();
                return;
        }
    }

    /**
     * Valid only in mode 1, since it casts callbacks to SessionState. Copies open and active
     * sessions under the lock and hands the copy to the listener outside it, so later changes to
     * the sets do not reach the task.
     */
    public void flushPending() {
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        synchronized (((SessionState) this.callbacks).lock) {
            linkedHashSet.addAll((LinkedHashSet) ((SessionState) this.callbacks).openSessions);
            linkedHashSet.addAll((LinkedHashSet) ((SessionState) this.callbacks).activeSessions);
        }
        ((TaskExecutor) ((SessionState) this.callbacks).listener).execute(new TaggedRunnable2(linkedHashSet, (byte) 13));
    }

    /**
     * Takes a snapshot and empties all three session sets in one locked step, then tears each
     * snapshotted session down without holding the shared lock.
     */
    public void releaseAll() {
        ArrayList snapshot;
        synchronized (((SessionState) this.callbacks).lock) {
            snapshot = ((SessionState) this.callbacks).snapshot();
            ((LinkedHashSet) ((SessionState) this.callbacks).openSessions).clear();
            ((LinkedHashSet) ((SessionState) this.callbacks).activeSessions).clear();
            ((LinkedHashSet) ((SessionState) this.callbacks).closedSessions).clear();
        }
        Iterator it = snapshot.iterator();
        while (true) {
            if (!it.hasNext()) {
                return;
            }
            SessionHandle sessionCfg = (SessionHandle) it.next();
            // Each session's own lock guards its surfaces; nulling the list after releasing them
            // means a second release skips that session's surfaces.
            synchronized (sessionCfg.lock) {
                List surfaces = sessionCfg.surfaces;
                if (surfaces != null) {
                    Iterator it2 = surfaces.iterator();
                    while (it2.hasNext()) {
                        ((Surface2) it2.next()).release();
                    }
                    sessionCfg.surfaces = null;
                }
            }
            // Closed only after its surfaces are released, and outside the session lock.
            sessionCfg.session.close();
        }
    }
}
