/*
 * Event callback whose mode byte picks how each event is handled. Mode 0 stores the event under
 * its key in a CaptureResultTracker. Any other mode fans the event out to every callback of every
 * use case held by a UseCaseStateManager, each time with a new PhotoResultSource wrapper.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class TaskListenerAdapter extends ScanCallback2 {
    public final byte mode;
    public final Object target;

    public TaskListenerAdapter(Object target, byte mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onEvent(int i, StatusCallback barcodeList) {
        switch (this.mode) {
            case 0:
                CaptureResultTracker tracker = (CaptureResultTracker) this.target;
                Object obj = tracker.lock;
                // The closed check, the put and the change notification all run under the
                // tracker's lock. Events arriving after close are dropped, and a repeated key
                // replaces the earlier entry.
                synchronized (obj) {
                    if (!tracker.closed) {
                        tracker.results.put(barcodeList.getKey(), new DelegatingSource(barcodeList));
                        tracker.notifyResultsChanged();
                    }
                }
                return;
            default:
                Iterator it = ((UseCaseStateManager) this.target).useCases.iterator();
                while (it.hasNext()) {
                    UseCaseData useCaseData = ((UseCase) it.next()).data;
                    ImageProcessResult imageProcessResult = useCaseData.processResult;
                    for (ScanCallback2 scanCallback2 : (List<ScanCallback2>) imageProcessResult.callbacks) {
                        scanCallback2.onEvent(i, new PhotoResultSource(barcodeList, imageProcessResult.metadata, -1L));
                    }
                }
                return;
        }
    }
}
