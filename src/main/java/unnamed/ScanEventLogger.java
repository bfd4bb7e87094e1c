/*
 * Rate-limits and schedules logging of scan events for each EventKey. The constructor records the
 * package, version and model details, sets up two lazily computed model paths, and resolves a
 * resource-based version for module names listed in MODULE_PACKAGES. logEvent lets a key through
 * at most once every 30 seconds, records the time, and passes the chained result, the key and the
 * model path to a scheduled task. percentile picks one element of a list by rank.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;

public final class ScanEventLogger {
    public static AndroidLogger logger;
    public static final ModuleMap MODULE_PACKAGES;
    public final String appCertificate;
    public final LazyValue localModelPath;
    /**
     * Maps each EventKey to the elapsedRealtime of its last accepted event; shouldLogEvent reads
     * it and logEvent writes it.
     */
    public final HashMap lastLoggedTimes = new HashMap();
    public final HashMap eventCounts = new HashMap();
    public final String modelName;
    public final DetectorOptions modelOptions;
    public final String packageName;
    public final PayloadDispatcher loggerConfig;
    public final int moduleVersion;
    public final LazyValue remoteModelPath;

    static {
        // The getClass calls act as null checks on both entries before the map is built.
        Object[] objArr = {"optional-module-barcode", "com.google.android.gms.vision.barcode"};
        objArr[0].getClass();
        objArr[1].getClass();
        MODULE_PACKAGES = new ModuleMap(objArr, (byte) 1);
    }

    public ScanEventLogger(Context context, DetectorOptions detectorOptions, PayloadDispatcher payloadDispatcher, String str) {
        this.packageName = context.getPackageName();
        this.appCertificate = AppVersionUtils.getAppVersion(context);
        this.modelOptions = detectorOptions;
        this.loggerConfig = payloadDispatcher;
        ModelInitializer.initialize();
        this.modelName = str;
        CallerContext.getInstance();
        this.remoteModelPath = CallerContext.lazy(new ModelPathSupplier(this, (byte) 3));
        CallerContext.getInstance();
        detectorOptions.getClass();
        this.localModelPath = CallerContext.lazy(new SourceCallable(detectorOptions, (byte) 1));
        ModuleMap moduleMap = MODULE_PACKAGES;
        // A model name missing from the map gives -1; a listed name has its mapped package
        // resolved through ResourceUtils.
        this.moduleVersion = moduleMap.containsKey(str) ? ResourceUtils.resolveResourceId(context, (String) moduleMap.get(str), false) : -1;
    }

    /**
     * Uses nearest rank: index = ceil(d / 100 × size) − 1, floored at 0. For example, d = 90 with
     * 10 items gives ceil(9) − 1 = 8. The result is a percentile only if the list is sorted
     * ascending, and an empty list throws IndexOutOfBoundsException.
     */
    public static long percentile(ArrayList arrayList, double d) {
        return ((Long) arrayList.get(Math.max(((int) Math.ceil(d / 100.0d * arrayList.size())) - 1, 0))).longValue();
    }

    public final void logEvent(ChainHelper chainHelper, EventKey eventKey) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (shouldLogEvent(eventKey, elapsedRealtime)) {
            // The time is stored before scheduling, so a second call within 30 seconds is dropped
            // even if the task has not run yet.
            this.lastLoggedTimes.put(eventKey, Long.valueOf(elapsedRealtime));
            Result2 result2 = chainHelper.get();
            String str = resolveModelPath();
            TaskScheduler.schedule(1, new DeferredActionTask(this, result2, eventKey, str, (byte) 1));
        }
    }

    public final String resolveModelPath() {
        LazyValue remoteModelPath = this.remoteModelPath;
        // Uses the remote path once its lazy value is ready; otherwise it asks the shared registry
        // by model name instead of waiting.
        if (remoteModelPath.isReady()) {
            return (String) remoteModelPath.get();
        }
        return ModelSourceRegistry.sharedInstance.resolve(this.modelName);
    }

    public final boolean shouldLogEvent(EventKey eventKey, long j) {
        // The gap must exceed 30000 ms, so an event exactly 30 seconds after the last one is still
        // skipped. The first event for any key always passes.
        if (this.lastLoggedTimes.get(eventKey) == null || j - ((Long) this.lastLoggedTimes.get(eventKey)).longValue() > 30000) {
            return true;
        }
        return false;
    }
}
