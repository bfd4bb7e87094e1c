/*
 * Caches one CameraDetails per camera id, built from characteristics fetched through a
 * CameraManagerBase; create picks the manager subclass by SDK level. Lookups hold a lock on the
 * map, so concurrent callers for an id share one fetch.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.os.Handler;
import android.util.ArrayMap;

public final class CameraCharacteristicsCache {
    public final CameraManagerBase impl;
    /**
     * Keyed by camera id. Entries are only ever added here, so each stays for the life of this
     * object.
     */
    public final ArrayMap cache = new ArrayMap(4);

    public CameraCharacteristicsCache(CameraManagerBase cameraManagerBase) {
        this.impl = cameraManagerBase;
    }

    public final CameraDetails getCharacteristics(String str) throws CameraAccessFailure {
        CameraDetails cameraDetails;
        // The lock is held across the fetch, so a slow fetch also blocks lookups for other ids.
        synchronized (this.cache) {
            cameraDetails = (CameraDetails) this.cache.get(str);
            if (cameraDetails == null) {
                try {
                    CameraCharacteristics cameraCharacteristics = this.impl.getCameraCharacteristics(str);
                    cameraDetails = new CameraDetails(cameraCharacteristics, str);
                    this.cache.put(str, cameraDetails);
                } catch (AssertionError e) {
                    throw new CameraAccessFailure(e.getMessage(), e);
                }
            }
        }
        return cameraDetails;
    }

    public static CameraCharacteristicsCache create(Context context, Handler handler) {
        int i = Build.VERSION.SDK_INT;
        CameraManagerBase camera2Wrapper;
        if (i >= 30) {
            camera2Wrapper = new CameraIdProvider(context, null);
        } else {
            if (i >= 29) {
                camera2Wrapper = new Camera2Wrapper(context, null);
            } else if (i >= 28) {
                camera2Wrapper = new CameraManagerWrapper(context, null);
            } else {
                camera2Wrapper = new CameraManagerBase(context, new HandlerCallbacks(handler));
            }
        }
        return new CameraCharacteristicsCache(camera2Wrapper);
    }
}
