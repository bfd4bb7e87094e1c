/*
 * One class serves many single-method callback interfaces. primary and secondary hold the captured
 * values, each callback casts them to the types it needs, and kind picks the behaviour where an
 * interface has several. The behaviours cover a time label, loading stored events together with
 * their metadata from SQLite, binder calls to the health data service, a rating label, broadcast
 * and notification actions, event deletion and drop metrics, and several camera surface and future
 * steps. Because the casts depend on kind, a mismatched pair fails with ClassCastException only
 * when the callback runs.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.view.Surface;
import android.widget.TextView;

import androidx.health.platform.client.permission.Permission;

import com.fennolin.app.MainActivity;
import com.fennolin.app.PerformanceActivity;
import com.fennolin.app.TrustedCircleScheduler$ActionReceiver;
import com.fennolin.app.TrustedCircleScheduler$SyncReceiver;
import com.fennolin.app.VitalMeasurementActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public final class TaskDispatcher implements Transformer2, UnitOfWork, TimeCallback, RemoteCall, FrameListener, ConfigListener, FutureTransform, FutureFunction, RatingListener, FutureResolver, CompletionListener, Action {
    // Selects which of the captured behaviours a callback runs.
    public final byte kind;
    /**
     * Captured values; their types are fixed by the callback and kind that read them.
     */
    public final Object primary;
    public final Object secondary;

    public TaskDispatcher(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.primary = obj;
        this.secondary = obj2;
    }

    @Override // unnamed.TimeCallback
    public void onTimeSelected(long j) {
        long[] jArr = (long[]) this.primary;
        StyledButton styledButton = (StyledButton) this.secondary;
        Uri uri = MainActivity.CONTROLLER_URI;
        // The time is written into slot 0 of the shared array, so any holder of the same array
        // sees the newest selection.
        jArr[0] = j;
        String formatted = DateKeys.formatTime(j, System.currentTimeMillis());
        styledButton.setText("Time                                      " + formatted + "  ›");
    }

    @Override // unnamed.Transformer2
    public Object transform(Object obj) {
        EventDatabase eventDatabase = (EventDatabase) this.primary;
        EventContext context = (EventContext) this.secondary;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        StoreLimits storeLimits = eventDatabase.config;
        // Events with the context's own priority are loaded first, up to the whole batch size.
        ArrayList events = eventDatabase.loadEvents(sQLiteDatabase, context, storeLimits.loadBatchSize);
        // Fill the remaining batch with events of the other priorities.
        for (EventPriority priority : EventPriority.values()) {
            if (priority != context.priority) {
                // Only the remaining room is requested. For example, with a batch size of 100 and
                // 70 loaded, the next priority is asked for at most 30; at 0 the loop stops.
                int size = storeLimits.loadBatchSize - events.size();
                if (size <= 0) {
                    break;
                }
                NoteData builder = EventContext.builder();
                builder.setName(context.backendName);
                // A null priority aborts the whole load through failNull.
                if (priority == null) {
                    Failures.failNull("Null priority");
                    return null;
                }
                builder.priority = priority;
                builder.payload = context.extras;
                events.addAll(eventDatabase.loadEvents(sQLiteDatabase, builder.build(), size));
            }
        }
        HashMap map = new HashMap();
        // Builds one IN clause from all collected ids, such as "event_id IN (4,7,9)", so all
        // metadata arrives in a single query.
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); i++) {
            sb.append(((StoredEvent) events.get(i)).id);
            if (i < events.size() - 1) {
                sb.append(',');
            }
        }
        Cursor cursorQuery = sQLiteDatabase.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.append(')').toString(), null, null, null, null);
        try {
            while (cursorQuery.moveToNext()) {
                long j = cursorQuery.getLong(0);
                // Ids are boxed to Long both here and in the lookups below, so the map keys match.
                Set hashSet = (Set) map.get(j);
                if (hashSet == null) {
                    hashSet = new HashSet();
                    map.put(j, hashSet);
                }
                hashSet.add(new MetadataEntry(cursorQuery.getString(1), cursorQuery.getString(2)));
            }
        } finally {
            // Closing in finally releases the cursor even if reading a row throws.
            cursorQuery.close();
        }
        ListIterator listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            StoredEvent storedEvent = (StoredEvent) listIterator.next();
            long j2 = storedEvent.id;
            // Events without metadata stay as they are. Events with metadata are rebuilt and
            // replaced in place through the list iterator, which keeps the order of the list.
            if (map.containsKey(j2)) {
                EventDataBuilder dataBuilder = storedEvent.data.toBuilder();
                Iterator it = ((Set) map.get(j2)).iterator();
                while (it.hasNext()) {
                    MetadataEntry entry = (MetadataEntry) it.next();
                    dataBuilder.addMetadata(entry.name, entry.value);
                }
                EventContext eventContext = storedEvent.context;
                EventData eventData = dataBuilder.build();
                listIterator.set(new StoredEvent(j2, eventContext, eventData));
            }
        }
        return events;
    }

    @Override // unnamed.RemoteCall
    public void call(IInterface iInterface, ResultCompleter completer) throws RemoteException {
        // Both branches send a synchronous binder call to the health data service. Kind 10 sends
        // transaction 23 with a permission list, and any other kind sends transaction 16 with one
        // request; each carries a callback that completes the given completer.
        switch (this.kind) {
            case 10:
                Iterable permissions = (Set) this.secondary;
                HealthDataClient client = (HealthDataClient) this.primary;
                HealthServiceBinder service = (HealthServiceBinder) iInterface;
                String str = client.callingPackage;
                // Fails with NullPointerException when the calling package is null, before any
                // parcel is built.
                str.getClass();
                String string = client.context.getSharedPreferences("PermissionTokenManager.healthdata", Context.MODE_PRIVATE).getString("token", null);
                ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
                ActivityManager.getMyMemoryState(runningAppProcessInfo);
                // Importance 100, 125 or 200 (foreground, foreground service or visible) marks the
                // caller as in the foreground.
                int i = runningAppProcessInfo.importance;
                CallerInfo callerInfo = new CallerInfo(112, str, string, i == 100 || i == 125 || i == 200);
                ArrayList arrayList = new ArrayList(CollectionSizes.sizeOrDefault(permissions));
                Iterator it = permissions.iterator();
                while (it.hasNext()) {
                    arrayList.add(new Permission((PermissionData) it.next()));
                }
                List permissionList = ListConversions.toList(arrayList);
                ResultCallbackStub callback = new ResultCallbackStub(completer, (byte) 0);
                HealthServiceProxy proxy = (HealthServiceProxy) service;
                proxy.getClass();
                Parcel parcelObtain = Parcel.obtain();
                Parcel parcelObtain2 = Parcel.obtain();
                try {
                    // The interface token goes first. The rest must follow the order the service
                    // reads: caller info, permission count, each permission, then the callback
                    // binder.
                    parcelObtain.writeInterfaceToken("androidx.health.platform.client.service.IHealthDataService");
                    ParcelHelper.writeParcelable(parcelObtain, callerInfo);
                    int size = permissionList.size();
                    parcelObtain.writeInt(size);
                    for (int i2 = 0; i2 < size; i2++) {
                        ParcelHelper.writeParcelable(parcelObtain, (Parcelable) permissionList.get(i2));
                    }
                    parcelObtain.writeStrongInterface(callback);
                    // Flag 0 makes this a blocking two-way call. readException rethrows any
                    // exception the service reported.
                    proxy.remote.transact(23, parcelObtain, parcelObtain2, 0);
                    parcelObtain2.readException();
                    return;
                } finally {
                    // Both parcels go back to the pool in finally, whether or not the transaction
                    // throws.
                    parcelObtain2.recycle();
                    parcelObtain.recycle();
                }
            default:
                HealthRequest request = (HealthRequest) this.secondary;
                HealthDataClient client2 = (HealthDataClient) this.primary;
                HealthServiceBinder service2 = (HealthServiceBinder) iInterface;
                String str2 = client2.callingPackage;
                str2.getClass();
                String string2 = client2.context.getSharedPreferences("PermissionTokenManager.healthdata", Context.MODE_PRIVATE).getString("token", null);
                ActivityManager.RunningAppProcessInfo runningAppProcessInfo2 = new ActivityManager.RunningAppProcessInfo();
                ActivityManager.getMyMemoryState(runningAppProcessInfo2);
                int i3 = runningAppProcessInfo2.importance;
                CallerInfo callerInfo2 = new CallerInfo(112, str2, string2, i3 == 100 || i3 == 125 || i3 == 200);
                // The callback variant byte differs from the permission branch, which uses 0.
                ResultCallbackStub callback2 = new ResultCallbackStub(completer, (byte) 1);
                HealthServiceProxy proxy2 = (HealthServiceProxy) service2;
                proxy2.getClass();
                Parcel parcelObtain3 = Parcel.obtain();
                Parcel parcelObtain4 = Parcel.obtain();
                try {
                    parcelObtain3.writeInterfaceToken("androidx.health.platform.client.service.IHealthDataService");
                    ParcelHelper.writeParcelable(parcelObtain3, callerInfo2);
                    ParcelHelper.writeParcelable(parcelObtain3, request);
                    parcelObtain3.writeStrongInterface(callback2);
                    proxy2.remote.transact(16, parcelObtain3, parcelObtain4, 0);
                    parcelObtain4.readException();
                    return;
                } finally {
                    parcelObtain4.recycle();
                    parcelObtain3.recycle();
                }
        }
    }

    @Override // unnamed.RatingListener
    public void onRatingChanged(int i) {
        TextView textView = (TextView) this.primary;
        String str = (String) this.secondary;
        int i2 = PerformanceActivity.colorBackground;
        // A rating of 0 appends " · optional" to the label; any other rating appends a part built
        // by Strings.concat from " · ", the rating and " / 5".
        textView.setText(str.concat(i == 0 ? " · optional" : Strings.concat(" · ", i, " / 5")));
    }

    @Override // unnamed.Action
    public void invoke() {
        switch (this.kind) {
            case 4:
                MainActivity mainActivity = (MainActivity) this.primary;
                String str = (String) this.secondary;
                Uri uri = MainActivity.CONTROLLER_URI;
                // Posts a BackupRestoreTask of kind 0, so the session rendering runs on the UI
                // thread.
                mainActivity.runOnUiThread(new BackupRestoreTask(mainActivity, str, (byte) 0));
                break;
            case 15:
                Context context = (Context) this.primary;
                String str2 = (String) this.secondary;
                int i = TrustedCircleScheduler$ActionReceiver.DEFAULT_REQUEST_CODE;
                NotificationHelper notificationHelper = new NotificationHelper(context);
                // The notification id is derived from the string, so the same string cancels the
                // same notification.
                int notificationId = TrustedCircleNotifier.notificationId(str2);
                notificationHelper.manager.cancel(null, notificationId);
                break;
            default:
                Context context2 = (Context) this.primary;
                BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) this.secondary;
                int i2 = TrustedCircleScheduler$SyncReceiver.DEFAULT_REQUEST_CODE;
                TrustedCircleNotifier.syncNotifications(context2);
                TrustedCircleNotifier.scheduleSyncAlarm(context2);
                // finish() comes last; it ends the broadcast's pending work only after syncing and
                // scheduling the alarm.
                pendingResult.finish();
                break;
        }
    }

    @Override // unnamed.UnitOfWork
    public Object compute() {
        switch (this.kind) {
            case 17:
                UploadTask uploadTask = (UploadTask) this.primary;
                Iterable iterable = (Iterable) this.secondary;
                EventDatabase eventDatabase = uploadTask.eventDatabase;
                eventDatabase.getClass();
                // An empty id list issues no DELETE at all.
                if (iterable.iterator().hasNext()) {
                    eventDatabase.database().compileStatement("DELETE FROM events WHERE _id in ".concat(EventDatabase.toIdList(iterable))).execute();
                }
                return null;
            default:
                Iterator it = ((HashMap) this.secondary).entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    ((UploadTask) this.primary).metricsDatabase.recordDroppedEvents(((Integer) entry.getValue()).intValue(), DropReason.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
        }
    }

    @Override // unnamed.ConfigListener
    public void onConfigured(StreamConfig streamConfig) {
        BackgroundJob backgroundJob = (BackgroundJob) this.primary;
        // YUV input is chosen only when the source supports it and the stream config asks for it.
        InputFormat inputFormat = ((SurfaceTextureListenerRef) this.secondary).source.isYuvCapable() && streamConfig.yuvRequested ? InputFormat.YUV : InputFormat.DEFAULT;
        RenderPipeline pipeline = backgroundJob.pipeline;
        StateChecks.checkState(pipeline.state, true);
        StateChecks.checkNotNull(pipeline.outputSurface);
        // The pipeline is reconfigured only when the input format actually changes.
        if (pipeline.inputFormat != inputFormat) {
            pipeline.inputFormat = inputFormat;
            pipeline.reconfigure(pipeline.pendingConfig);
        }
    }

    @Override // unnamed.FrameListener
    public void onFrame(Frame frame) {
        switch (this.kind) {
            case 5:
                ((FrameListener) this.secondary).onFrame((TextHolder) this.primary);
                break;
            default:
                ((FrameListener) this.secondary).onFrame((CountedCaptureSurface) this.primary);
                break;
        }
    }

    @Override // unnamed.CompletionListener
    public void onComplete(TaskHandle taskHandle) {
        VitalMeasurementActivity vitalMeasurementActivity = (VitalMeasurementActivity) this.primary;
        Releasable frame = (WrappedFrame) this.secondary;
        int[][] colorTable = VitalMeasurementActivity.STATE_SETS;
        // The processing flag is cleared before the frame is closed, which lets the next frame be
        // accepted.
        vitalMeasurementActivity.isProcessing.set(false);
        frame.close();
    }

    @Override // unnamed.FutureResolver
    public Object attach(FailureCallback failureCallback) {
        switch (this.kind) {
            // Kind 7 chains the init step after an already-completed future while holding the
            // initializer lock. A listener passes the outcome to the failure callback through
            // FriendSessionStore.
            case 7:
                CameraInitializer cameraInitializer = (CameraInitializer) this.primary;
                CameraSetup cameraSetup = (CameraSetup) this.secondary;
                synchronized (cameraInitializer.lock) {
                    ChainedFuture startFuture = ChainedFuture.from(ImmediateResult.NULL_RESULT);
                    InitStep initStep = new InitStep(cameraSetup, (byte) 1);
                    ChainedFuture chainedFuture = FutureOps.chain(startFuture, new StepFunction(initStep, (byte) 13), ExecutorProvider2.executor());
                    FriendSessionStore friendSessionStore = new FriendSessionStore(failureCallback, cameraSetup, (byte) 16);
                    ExecutorProvider2 executor = ExecutorProvider2.executor();
                    chainedFuture.addListener(new ActivityRecreateTask(chainedFuture, friendSessionStore, (byte) 0), executor);
                }
                // The break leads to the final return, which is reached only by kind 7.
                break;
            case 12:
                SurfaceTextureListenerRef surfaceTextureListenerRef = (SurfaceTextureListenerRef) this.primary;
                ((AtomicReference) this.secondary).set(failureCallback);
                return "SurfaceRequest-surface-recreation(" + surfaceTextureListenerRef.hashCode() + ")";
            default:
                TextureViewHolder textureViewHolder = (TextureViewHolder) this.primary;
                Surface surface = (Surface) this.secondary;
                LogUtil.debug("TextureViewImpl", "Surface set on Preview.");
                // The surface is handed over on the shared executor, and its result is passed to
                // the callback through DispatchingConsumer.
                textureViewHolder.surfaceRequest.provideSurface(surface, ExecutorProvider2.executor(), new DispatchingConsumer(failureCallback, (byte) 2));
                return "provideSurface[request=" + textureViewHolder.surfaceRequest + " surface=" + surface + "]";
        }
        return "ProcessCameraProvider-initializeCameraX";
    }

    @Override // unnamed.FutureTransform
    public ListenableFutureCompat apply(Object obj) {
        switch (this.kind) {
            case 0:
                ((EventQueue) this.primary).prepare();
                ((ManagedSurface) this.secondary).acquire();
                // The queue is prepared and the surface acquired before open is called.
                return ((EventQueue) this.primary).open();
            default:
                SessionOpener sessionOpener = (SessionOpener) this.primary;
                ArrayList arrayList = (ArrayList) this.secondary;
                List list = (List) obj;
                LogUtil.debug("SyncCaptureSessionBase", "[" + sessionOpener + "] getSurface done with results: " + list);
                // An empty surface list fails with IllegalArgumentException instead of opening a
                // session.
                if (list.isEmpty()) {
                    return new ImmediateResult(new IllegalArgumentException("Unable to open capture session without surfaces"), (byte) 1);
                }
                if (!list.contains(null)) {
                    return new ImmediateResult(list, (byte) 0);
                }
                // A null result points to the closed surface by index. For example, results [s0,
                // null] report arrayList.get(1).
                return new ImmediateResult(new SurfaceClosedError("Surface closed", (Surface2) arrayList.get(list.indexOf(null))), (byte) 1);
        }
    }
}
