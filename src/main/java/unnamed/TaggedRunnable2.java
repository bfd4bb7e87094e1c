/*
 * A single Runnable type whose task id, fixed at construction, picks one of 29 numbered actions or
 * a default action on the target object. Each case casts the target to the type it expects, so a
 * target that does not match the id fails with ClassCastException at run time. The actions include
 * recreating an activity, camera open and close follow-ups, cancelling futures and jobs, flushing
 * an event queue, and notifying observers. Others report foreground state over a binder, finish a
 * restore screen, and load an emoji font through loadFonts.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.hardware.camera2.CameraDevice;
import android.os.Build;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.Trace;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.work.CoroutineWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.fennolin.app.BackupRestoreDiscoveryActivity;
import com.fennolin.app.MainActivity;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.concurrent.ScheduledFuture;

public final class TaggedRunnable2 implements Runnable {
    public final Object target;
    public final byte taskId;

    public TaggedRunnable2(Object target, byte taskId) {
        this.taskId = taskId;
        this.target = target;
    }

    /**
     * Fetches a font for the EmojiFontRequest target, builds a typeface and a metadata repository
     * from it, and reports the outcome to the request's callback g. Lock c is held only around
     * reads of the callback. Any throwable, including the exception for a non-zero result code,
     * goes to onFailure. cleanUp runs after both success and failure.
     */
    private final void loadFonts() {
        EmojiFontRequest request = (EmojiFontRequest) this.target;
        // The callback is read again under the lock before each report. This first check therefore
        // only skips the fetch when no callback is set at the start.
        synchronized (request.c) {
            ResultCallback2 callback = request.g;
            if (callback == null) {
                return;
            }
        }
        try {
            FontFetchResult fetchResult = request.c();
            int resultCode = fetchResult.f;
            // A result code of 2 only enters and leaves the lock, then still fails the non-zero
            // check below.
            if (resultCode == 2) {
                synchronized (request.c) {
                }
            }
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            } else {
                MetadataRepo metadataRepo;
                try {
                    int traceEvents = TraceConstants.a;
                    // This outer section is closed in the outer finally. The begin and end calls
                    // therefore stay balanced even when creating the typeface or parsing the
                    // metadata throws.
                    Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                    Context context = request.a;
                    FontFetchResult[] fontFetchResultArr = new FontFetchResult[]{fetchResult};
                    TypefaceCompatImpl typefaceCompatImpl = TypefaceCompat.a;
                    Trace.beginSection(TraceNames.d("TypefaceCompat.createFromFontInfo"));
                    Typeface typeface;
                    try {
                        typeface = TypefaceCompat.a.b(context, fontFetchResultArr, 0);
                    } finally {
                        Trace.endSection();
                    }
                    MappedByteBuffer mappedByteBuffer = FontFileLoader.c(request.a, fetchResult.a);
                    // Both the memory-mapped font file and the typeface are needed to build the
                    // metadata repository. Either one being null ends in onFailure.
                    if (mappedByteBuffer == null || typeface == null) {
                        throw new RuntimeException("Unable to open file.");
                    }
                    try {
                        Trace.beginSection("EmojiCompat.MetadataRepo.create");
                        metadataRepo = new MetadataRepo(typeface, MetadataParser.a(mappedByteBuffer));
                    } finally {
                        Trace.endSection();
                    }
                } finally {
                    int traceEvents2 = TraceConstants.a;
                    Trace.endSection();
                }
                // The metadata is built outside the lock, and the lock is taken only to deliver
                // it.
                synchronized (request.c) {
                    ResultCallback2 callback2 = request.g;
                    if (callback2 != null) {
                        callback2.onSuccess(metadataRepo);
                    }
                }
                request.cleanUp();
                return;
            }
        } catch (Throwable th) {
            synchronized (request.c) {
                ResultCallback2 callback3 = request.g;
                if (callback3 != null) {
                    callback3.onFailure(th);
                }
            }
            request.cleanUp();
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte b = 0;
        switch (this.taskId) {
            case 0:
                Activity activity = (Activity) this.target;
                // Below API 28, a reflective path is tried, guarded at each step so that a missing
                // piece falls back to recreate().
                if (!activity.isFinishing()) {
                    Handler handler = RecreateReflection.g;
                    Method method = RecreateReflection.f;
                    int i = Build.VERSION.SDK_INT;
                    if (i >= 28) {
                        activity.recreate();
                    } else {
                        // Below API 28, the reflective path needs e or d to be set, and on API 26
                        // and 27 it also needs method f. Without them it falls back to recreate().
                        if (((i == 26 || i == 27) && method == null) || (RecreateReflection.e == null && RecreateReflection.d == null)) {
                            activity.recreate();
                        } else {
                            try {
                                // The objects from fields c and b are read off the activity. A
                                // null from either, or any throwable reaching the catch below,
                                // falls back to recreate().
                                Object obj = RecreateReflection.c.get(activity);
                                if (obj == null) {
                                    activity.recreate();
                                } else {
                                    Object obj2 = RecreateReflection.b.get(activity);
                                    if (obj2 == null) {
                                        activity.recreate();
                                    } else {
                                        Application application = activity.getApplication();
                                        ActivityLifecycleHook activityLifecycleHook = new ActivityLifecycleHook(activity);
                                        // The hook is registered before the recreate and its task
                                        // is posted on the shared handler first. The cleanup task
                                        // is posted from finally, so it is queued even if the
                                        // recreate throws.
                                        application.registerActivityLifecycleCallbacks(activityLifecycleHook);
                                        handler.post(new ActivityRecreateTask(activityLifecycleHook, obj, (byte) 1));
                                        if (i == 26 || i == 27) {
                                            try {
                                                // On API 26 and 27 the recreate goes through method
                                                // f. It is invoked on the object from b, passing the
                                                // object from c and null, 0 or false for the other
                                                // eight arguments.
                                                method.invoke(obj2, obj, null, null, 0, false, null, null, false, false);
                                            } finally {
                                                handler.post(new ActivityCleanupTask(application, activityLifecycleHook, (byte) 2));
                                            }
                                        } else {
                                            try {
                                                activity.recreate();
                                            } finally {
                                                handler.post(new ActivityCleanupTask(application, activityLifecycleHook, (byte) 2));
                                            }
                                        }
                                    }
                                }
                            } catch (Throwable unused) {
                                activity.recreate();
                            }
                        }
                    }
                    return;
                }
                return;
            case 1:
                ((ThermalMonitor) this.target).reevaluate();
                return;
            case 2:
                ((TextView) this.target).setText("");
                return;
            case 3:
                BackupRestoreDiscoveryActivity backupRestoreDiscoveryActivity = (BackupRestoreDiscoveryActivity) this.target;
                // Clears the searching flag before leaving. It then opens the main activity with
                // NEW_TASK and CLEAR_TOP, so an existing instance comes to the front and
                // activities above it close, and finishes this one.
                backupRestoreDiscoveryActivity.searching = false;
                Toast.makeText(backupRestoreDiscoveryActivity, "Restore complete!", 1).show();
                Intent intent = new Intent(backupRestoreDiscoveryActivity, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                backupRestoreDiscoveryActivity.startActivity(intent);
                backupRestoreDiscoveryActivity.finish();
                return;
            case 4:
                ((HeartbeatView) this.target).scheduleBeat();
                return;
            case 5:
                CameraSessionHolder cameraSessionHolder = (CameraSessionHolder) this.target;
                FailureCallback failureCallback = cameraSessionHolder.g;
                if (failureCallback != null) {
                    // Completes the stored callback with null and clears the field, so a second
                    // run finds nothing to complete.
                    failureCallback.set(null);
                    cameraSessionHolder.g = null;
                    return;
                }
                return;
            case 6:
                Camera2Controller camera2Controller = (Camera2Controller) this.target;
                // Both flags are reset before the state is examined. Codes 1 and 4 finish the
                // close after checkState on releasingSessions being empty. Code 6 either reports
                // the error held in T or, with no error, calls K(false). Any other code is only
                // logged.
                camera2Controller.d0 = false;
                camera2Controller.c0 = false;
                camera2Controller.log("OpenCameraConfigAndClose is done, state: ".concat(Strings.D(camera2Controller.q0)), null);
                int C = Strings.codeOf(camera2Controller.q0);
                if (C != 1 && C != 4) {
                    if (C != 6) {
                        camera2Controller.log("OpenCameraConfigAndClose finished while in state: ".concat(Strings.D(camera2Controller.q0)), null);
                        return;
                    } else if (camera2Controller.T != 0) {
                        camera2Controller.log("OpenCameraConfigAndClose in error: ".concat(Camera2Controller.w(camera2Controller.T)), null);
                        camera2Controller.Q.b();
                        return;
                    } else {
                        camera2Controller.K(false);
                        return;
                    }
                } else {
                    Checks.checkState(null, camera2Controller.releasingSessions.isEmpty());
                    camera2Controller.finishClose();
                    return;
                }
            case 7:
                ((CameraDevice) this.target).close();
                return;
            case 8:
                OpenCameraTask openCameraTask = (OpenCameraTask) this.target;
                // This runs only while K is unset and expects controller state 7 or 6. Then c()
                // chooses between J(true) and K(true).
                if (!openCameraTask.K) {
                    boolean expectedState = ((CameraHolder) openCameraTask.M).f.q0 == 7 || ((CameraHolder) openCameraTask.M).f.q0 == 6;
                    Checks.checkState(null, expectedState);
                    boolean c = ((CameraHolder) openCameraTask.M).c();
                    Camera2Controller camera2Controller2 = ((CameraHolder) openCameraTask.M).f;
                    if (c) {
                        camera2Controller2.J(true);
                        return;
                    } else {
                        camera2Controller2.K(true);
                        return;
                    }
                }
                return;
            case 9:
                CompatUtils.f(((ChangeEvent) this.target).b);
                return;
            case 10:
                AvailabilityHandler availabilityHandler = (AvailabilityHandler) this.target;
                // Calls K(false) only when the controller is in state 4; any other state ignores
                // the task.
                if (availabilityHandler.c.q0 == 4) {
                    availabilityHandler.c.K(false);
                    return;
                }
                return;
            case 11:
                ViewDelegate viewDelegate = (ViewDelegate) this.target;
                // Opens the camera only in state 9, so a run that arrives in any other state does
                // nothing.
                if (((Camera2Controller) viewDelegate.K).q0 == 9) {
                    ((Camera2Controller) viewDelegate.K).openCamera();
                    return;
                }
                return;
            case 12:
                EventQueue eventQueue = (EventQueue) this.target;
                // The whole flush happens under lock a. The finally clears the batch even when h
                // throws, so a failed batch is not delivered again by the next run.
                synchronized (eventQueue.a) {
                    if (!eventQueue.b.isEmpty()) {
                        try {
                            eventQueue.h(eventQueue.b);
                        } finally {
                            eventQueue.b.clear();
                        }
                    }
                }
                return;
            case 13:
                for (Observer observer : (LinkedHashSet<Observer>) this.target) {
                    // getClass() acts as a null check: a null element throws NullPointerException
                    // before c is called.
                    observer.getClass();
                    observer.c(observer);
                }
                return;
            case 14:
                ((ComponentActivity) this.target).invalidateMenu();
                return;
            case 15:
                androidx.activity.a aVar = (androidx.activity.a) this.target;
                // Runs the stored runnable at most once per assignment, then drops the reference.
                Runnable runnable = aVar.K;
                if (runnable != null) {
                    runnable.run();
                    aVar.K = null;
                    return;
                }
                return;
            case 16:
                ForegroundProcessDetector.b((ForegroundProcessDetector) this.target);
                return;
            case 17:
                ConstraintTrackingWorker.b((ConstraintTrackingWorker) this.target);
                return;
            case 18:
                ConstraintTrackingWorker.a((CancellableJob) this.target);
                return;
            case 19:
                CoroutineWorker.a((CoroutineWorker) this.target);
                return;
            case 20:
                ((ManagedResource) this.target).close();
                return;
            case 21:
                BackgroundJob backgroundJob = (BackgroundJob) this.target;
                // The flag is set before a() is called so that a() sees it; case 23 does the same
                // with f.
                backgroundJob.j = true;
                backgroundJob.a();
                return;
            case 22:
                ((PendingFuture) this.target).cancel(true);
                return;
            case 23:
                ThrottledWorker throttledWorker = (ThrottledWorker) this.target;
                throttledWorker.f = true;
                throttledWorker.a();
                return;
            case 24:
                // Disposes each value of the pending manifest map when one is present. The map
                // itself stays on the restore manager.
                AbstractMap profileMap = (ProfileMap) ((RestoreManager) this.target).pendingManifest;
                if (profileMap != null) {
                    for (Disposable disposable : (Collection<Disposable>) profileMap.values()) {
                        disposable.dispose();
                    }
                    return;
                }
                return;
            case 25:
                loadFonts();
                return;
            case 26:
                ((ScheduledFuture) this.target).cancel(true);
                return;
            case 27:
                ((FailureCallback) this.target).set(null);
                return;
            case 28:
                BinderHolder binderHolder = (BinderHolder) this.target;
                try {
                    ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
                    ActivityManager.getMyMemoryState(runningAppProcessInfo);
                    int i2 = runningAppProcessInfo.importance;
                    // Importance 100, 125 and 200 are the foreground, foreground service and
                    // visible levels. Any of them reports 1, and every other level reports 0.
                    if (i2 == 100 || i2 == 125 || i2 == 200) {
                        b = 1;
                    }
                    binderHolder.getClass();
                    Parcel obtain = Parcel.obtain();
                    try {
                        obtain.writeInterfaceToken("androidx.health.platform.client.impl.sdkservice.IGetIsInForegroundCallback");
                        obtain.writeInt(b);
                        // Flag 1 is FLAG_ONEWAY, so the call does not wait and no reply parcel is
                        // passed. The request parcel is recycled in finally either way.
                        binderHolder.binder.transact(1, obtain, null, 1);
                    } finally {
                        obtain.recycle();
                    }
                } catch (RemoteException e) {
                    // A RemoteException is only logged and not rethrown, so the caller never
                    // learns the report failed.
                    Log.e("", "" + e.getMessage());
                }
                return;
            default:
                StateHolder stateHolder = (StateHolder) this.target;
                // Under lock d0 it clears f0 and passes any pending e0 to e(). It clears e0 before
                // calling e(), so each result is delivered once.
                synchronized (stateHolder.d0) {
                    stateHolder.f0 = null;
                    StateResult stateResult = stateHolder.e0;
                    if (stateResult != null) {
                        stateHolder.e0 = null;
                        stateHolder.e(stateResult);
                    }
                }
                return;
        }
    }
}
