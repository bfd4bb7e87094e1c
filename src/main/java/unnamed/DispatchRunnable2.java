/*
 * A single Runnable carries three object slots and a byte tag, and each tag makes it a different
 * deferred task. run() switches on the tag and casts the slots to the types that branch expects,
 * so whoever builds the object must pair the tag with matching slot types or a ClassCastException
 * is thrown. The tasks include building UI, registering callbacks, handing off camera surfaces,
 * scheduling events, loading fonts, saving a token and swapping observers. The generic constructor
 * accepts any tag, while the three typed constructors fix tags 6, 3 and 4. Tags 0 through 21 each
 * have a branch, and any other byte value falls to the default branch.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.hardware.camera2.CameraCaptureSession;
import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.util.Size;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.work.WorkRequest;
import androidx.work.impl.Processor;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkerUpdater;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.fennolin.app.BackupRestoreDiscoveryActivity;
import com.fennolin.app.MainActivity;
import com.fennolin.app.PhotoStore;
import com.fennolin.app.R;
import com.fennolin.app.VitalMeasurementActivity;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Logger;

public final class DispatchRunnable2 implements Runnable {
    /**
     * Selects the branch in run(); it is fixed for the object's lifetime.
     */
    public final byte tag;
    /**
     * target is the object being acted on, and payload and extra are its arguments; what each slot
     * holds depends on tag.
     */
    public final Object target;
    public final Object payload;
    public final Object extra;

    public DispatchRunnable2(Object obj, Object obj2, Object obj3, byte b) {
        this.tag = b;
        this.target = obj;
        this.payload = obj2;
        this.extra = obj3;
    }

    /**
     * Tag 6 slots: the worker, the dynamic range to configure it with, and the callback that
     * receives the outcome.
     */
    public DispatchRunnable2(ThrottledWorker videoEncoderImpl, DynamicRange dynamicRange, FailureCallback failureCallback) {
        this.tag = (byte) 6;

        Map map = Collections.EMPTY_MAP;

        this.target = videoEncoderImpl;
        this.payload = dynamicRange;
        this.extra = failureCallback;
    }


    /**
     * Tag 3 slots: the scheduler, the event context naming a backend, and origin2, which is the
     * event that branch decorates.
     */
    public DispatchRunnable2(SurfaceRequestBundle scheduler, EventContext task, Logger4 event, TransportEvent origin2) {
        this.tag = (byte) 3;

        this.target = scheduler;
        this.payload = task;
        this.extra = origin2;
    }

    /**
     * Tag 4 slots: the job, the dynamic range, and the callback that receives the outcome.
     */
    public DispatchRunnable2(BackgroundJob imageEncoderImpl, DynamicRange dynamicRange, FailureCallback failureCallback) {
        this.tag = (byte) 4;

        Map map = Collections.EMPTY_MAP;

        this.target = imageEncoderImpl;
        this.payload = dynamicRange;
        this.extra = failureCallback;
    }

    @Override
    public final void run() {
        switch (this.tag) {
            // Tag 0 runs when a backup search ends. With no manifest it shows a not-found screen
            // with a Close button; otherwise it shows the backup details with Download and Restore
            // and Cancel buttons.
            case 0: {
                BackupRestoreDiscoveryActivity activity = (BackupRestoreDiscoveryActivity)
                        this.target;
                BackupManifest manifest = (BackupManifest) this.payload;
                GoogleSignInAccount account = (GoogleSignInAccount) this.extra;
                int requestCode = BackupRestoreDiscoveryActivity.NO_FLAG;
                // searching is cleared on both paths, before either screen is built.
                activity.searching = false;
                if (manifest == null) {
                    // statusMessage is stored on the activity as well as shown as body text.
                    activity.statusMessage = "No FennoLin backup found on Google Drive for " +
                            account.getEmail() + ".";
                    LinearLayout root = activity.createRootLayout();
                    root.addView(activity.createTitleText("No Backup Found"));
                    root.addView(activity.createBodyText(activity.statusMessage));
                    View closeButton = activity.createButton("Close");
                    closeButton.setOnClickListener(new DiscoveryClickListener(activity, (byte) 2));
                    root.addView(closeButton);
                    activity.setContent(root);
                    return;
                }


                LinearLayout root2 = activity.createRootLayout();
                root2.addView(activity.createTitleText("Backup Available"));
                root2.addView(activity.createBodyText("Found a FennoLin backup linked to " + account.getEmail()));

                // Lines are added only for fields that carry data. For example, format 2, app
                // version "1.4", createdAt 0, 5 items and 0 events gives "Format Version: 2\nApp
                // Version: v1.4\nContents: 5 timers, 0 logs".
                String detail = "Format Version: " + manifest.formatVersion;
                if (!manifest.appVersionName.isEmpty()) {
                    detail = detail + "\nApp Version: v" + manifest.appVersionName;
                }
                // A createdAt of zero or less is treated as unknown and omitted. A 60000 ms
                // minimum resolution rounds the relative time to minutes.
                if (manifest.createdAt > 0L) {
                    detail = detail + "\nCreated: " +
                            DateUtils.getRelativeTimeSpanString(manifest.createdAt, System.currentTimeMillis(), 60000L);
                }
                // Shown when either count is positive, so the other one may print as 0.
                if (manifest.itemCount > 0 || manifest.eventCount > 0) {
                    detail = detail + "\nContents: " + manifest.itemCount + " timers, " + manifest.eventCount + " logs";
                }

                TextView detailLabel = new TextView(activity);
                detailLabel.setText("Backup Details");
                detailLabel.setTextSize(16.0f);
                detailLabel.setPadding(0, activity.toPx(12), 0, activity.toPx(4));
                root2.addView(detailLabel);
                root2.addView(activity.createBodyText(detail));
                root2.addView(activity.createBodyText(
                        "⚠️ Restoring replaces current timers, logs, and settings on this device with the backup archive. A local snapshot will be saved first in case you need to revert."));

                View restoreBtn = activity.createButton("Download and Restore");
                restoreBtn.setOnClickListener(new ActionClickListener3(activity, account, (byte) 0));
                root2.addView(restoreBtn);

                View cancelButton = activity.createButton("Cancel");
                // Cancel and Close both use DiscoveryClickListener and differ only by tag, 3
                // versus 2.
                cancelButton.setOnClickListener(new DiscoveryClickListener(activity, (byte) 3));
                root2.addView(cancelButton);
                activity.setContent(root2);
                return;
            }

            case 1: {
                // Tag 1 adds the callback to the session's listener set and maps it to its
                // executor; adding the same callback again keeps one set entry and replaces its
                // executor.
                ScanSession session = (ScanSession) this.target;
                Executor executor = (Executor) this.payload;
                ScanCallback2 scanCallback = (ScanCallback2) this.extra;
                CallbackSet callbacks = session.callbacks;
                ((HashSet) callbacks.listeners).add(scanCallback);
                ((ArrayMap) callbacks.executors).put(scanCallback, executor);
                return;
            }

            case 2: {
                // Tag 2 forwards a surface-prepared event to the wrapped capture session callback.
                SessionCallbackProxy callbackProxy = (SessionCallbackProxy) this.target;
                CameraCaptureSession cameraCaptureSession = (CameraCaptureSession) this.payload;
                Surface surface = (Surface) this.extra;
                callbackProxy.delegate.onSurfacePrepared(cameraCaptureSession, surface);
                return;
            }

            case 3: {
                // Tag 3 looks up the backend named by the event context. An unknown name logs a
                // warning and drops the event; otherwise the backend decorates the event and a tag
                // 1 DispatchTask is queued on workQueue.
                SurfaceRequestBundle scheduler = (SurfaceRequestBundle) this.target;
                EventContext eventContext = (EventContext) this.payload;
                String backendName = eventContext.backendName;
                TransportEvent event = (TransportEvent) this.extra;
                // getClass() throws NullPointerException early if scheduler is null; this happens
                // outside the try, so it propagates.
                scheduler.getClass();
                Logger logger = SurfaceRequestBundle.LOGGER;
                try {
                    EventBackend transportBackend = scheduler.backendRegistry.get(backendName);
                    if (transportBackend == null) {
                        String message = "Transport backend '" + backendName + "' is not registered";
                        logger.warning(message);
                        new IllegalArgumentException(message);
                        return;
                    }
                    // The cast expects every registered backend to be a DefaultEventBackend; any
                    // other type throws ClassCastException, which the catch below logs.
                    TransportEvent decoratedEvent = ((DefaultEventBackend) transportBackend).decorate(event);
                    scheduler.workQueue.execute(new DispatchTask(scheduler, eventContext, decoratedEvent, (byte) 1));
                    return;
                } catch (Exception e) {
                    logger.warning("Error scheduling event " + e.getMessage());
                    return;
                }
            }
            case 4: {
                // Tag 4 configures the job's delegate with the range. Success completes the
                // callback with null, a RuntimeException goes to onFailure instead, and Errors
                // still propagate.
                BackgroundJob job = (BackgroundJob) this.target;
                DynamicRange dynamicRange = (DynamicRange) this.payload;
                Map map = Collections.EMPTY_MAP;
                FailureCallback failureCallback = (FailureCallback) this.extra;
                try {
                    job.delegate.configure(dynamicRange);
                    failureCallback.set(null);
                } catch (RuntimeException e2) {
                    failureCallback.onFailure(e2);
                }
                return;
            }

            case 5: {
                // Tag 5 runs payload if the job is already released, otherwise extra; exactly one
                // of the two runs.
                BackgroundJob job = (BackgroundJob) this.target;
                Runnable runnable = (Runnable) this.payload;
                Runnable runnable2 = (Runnable) this.extra;
                if (job.released) {
                    runnable.run();
                } else {
                    runnable2.run();
                }
                return;
            }

            case 6: {
                // Tag 6 does the same as tag 4, but for a ThrottledWorker.
                ThrottledWorker worker = (ThrottledWorker) this.target;
                DynamicRange dynamicRange = (DynamicRange) this.payload;
                Map map = Collections.EMPTY_MAP;
                FailureCallback failureCallback = (FailureCallback) this.extra;
                try {
                    worker.delegate.configure(dynamicRange);
                    failureCallback.set(null);
                } catch (RuntimeException e2) {
                    failureCallback.onFailure(e2);
                }
                return;
            }

            case 7: {
                // Tag 7 does the same as tag 5, choosing on the worker's released flag.
                ThrottledWorker worker = (ThrottledWorker) this.target;
                Runnable runnable = (Runnable) this.payload;
                Runnable runnable2 = (Runnable) this.extra;
                if (worker.released) {
                    runnable.run();
                } else {
                    runnable2.run();
                }
                return;
            }

            case 8: {
                // Tag 8 finds the emoji font provider, gives the executor to its metadata loader
                // under the loader's lock, then starts loading with an observer that holds the
                // callback and the executor.
                EmojiFontLoader fontLoader = (EmojiFontLoader) this.target;
                ResultCallback2 resultCallback = (ResultCallback2) this.payload;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) this.extra;
                try {
                    FontProviderResult providerResult = FontProviderLookup.find(fontLoader.context);
                    // A missing provider becomes an exception so it reaches the same failure path
                    // as other errors.
                    if (providerResult == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    // The cast assumes the loader is a FontMetadataLoader; if not, the
                    // ClassCastException is caught below.
                    FontMetadataLoader metadataLoader = (FontMetadataLoader) providerResult.loader;
                    synchronized (metadataLoader.lock) {
                        metadataLoader.executor = executor;
                    }
                    providerResult.loader.load(new ShutdownAfterObserver(resultCallback, executor));
                } catch (Throwable th) {
                    resultCallback.onFailure(th);
                    executor.shutdown();
                }
                return;
            }

            case 9: {
                // Tag 9 saves the token in private preferences, then sends it to the remote
                // callback as a one-way binder transaction with code 1.
                PermissionTokenClient client = (PermissionTokenClient) this.target;
                String token = (String) this.payload;
                PermissionTokenCallback stub = (PermissionTokenCallback) this.extra;
                // commit() writes synchronously before the binder call, so the token is stored
                // even if the transaction fails.
                client.context.getSharedPreferences("PermissionTokenManager.healthdata", Context.MODE_PRIVATE).edit().putString("token", token).commit();

                try {
                    Parcel parcel = Parcel.obtain();
                    try {
                        parcel.writeInterfaceToken("androidx.health.platform.client.impl.sdkservice.ISetPermissionTokenCallback");
                        // one-way call, no reply parcel
                        stub.remote.transact(1, parcel, null, 1);
                    } finally {
                        // The parcel is recycled in finally, so it returns to the pool even when
                        // transact throws.
                        parcel.recycle();
                    }
                } catch (RemoteException e) {
                    // A RemoteException is only logged; the locally saved token is kept.
                    Log.e("q80", "HealthDataSdkService#setPermissionToken failed: " + e.getMessage());
                }
                return;
            }

            case 10: {
                // Tag 10 calls j on the store's primary observable with the previous observer,
                // only when one exists, and then calls f with the next observer.
                FriendSessionStore store = (FriendSessionStore) this.target;
                ValueObserver previousObserver = (ValueObserver) this.payload;
                ValueObserver nextObserver = (ValueObserver) this.extra;
                androidx.lifecycle.b liveData = (ObservableValue) store.primary;
                if (previousObserver != null) {
                    liveData.j(previousObserver);
                }
                liveData.f(nextObserver);
                return;
            }

            case 11: {
                // Tag 11 applies the photo string to the schedule entry through the activity.
                MainActivity activity = (MainActivity) this.target;
                ScheduleEntry2 entry = (ScheduleEntry2) this.payload;
                String str3 = (String) this.extra;
                Uri uri = MainActivity.CONTROLLER_URI;
                activity.applyEntryPhoto(entry, str3);
                return;
            }

            case 12: {
                // Tag 12 uses single-element arrays as shared holders. An existing, immediate
                // editorDialog replaces the held request; then draftName takes the held request's
                // source and the held runnable runs.
                MainActivity activity = (MainActivity) this.target;
                CoverRequest[] bindAndNote = (CoverRequest[]) this.payload;
                Runnable[] bindRunnables = (Runnable[]) this.extra;
                Uri uri = MainActivity.CONTROLLER_URI;

                CoverRequest editorDialog = activity.editorDialog;
                if (editorDialog != null && editorDialog.isImmediate()) {
                    bindAndNote[0] = activity.editorDialog;
                }

                // When editorDialog did not replace it, bindAndNote[0] must already be non-null or
                // this throws.
                activity.draftName = bindAndNote[0].source;
                bindRunnables[0].run();
                return;
            }

            case 13: {
                // Tag 13 scrolls to the input's bottom coordinate, then asks the input method
                // manager to show the keyboard for that input with SHOW_IMPLICIT.
                Context activity = (MainActivity) this.target;
                ScrollView scroll = (ScrollView) this.payload;
                View input = (EditText) this.extra;
                Uri uri = MainActivity.CONTROLLER_URI;

                scroll.smoothScrollTo(0, input.getBottom());

                activity.getSystemService(InputMethodManager.class)
                        .showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
                return;
            }

            case 14: {
                // Tag 14 rebuilds the tracker identity preview. It clears the container and adds
                // one card holding a title and a zero timer on the left, and a 44 dp image or a
                // "+" placeholder on the right.
                MainActivity activity = (MainActivity) this.target;
                ViewGroup insertOrder = (LinearLayout) this.payload;
                CoverRequest[] preview = (CoverRequest[]) this.extra;
                Uri uri = MainActivity.CONTROLLER_URI;

                insertOrder.removeAllViews();
                CoverRequest cover = preview[0];
                StyledCard card = new StyledCard(activity);
                card.setCardBackgroundColor(activity.cardColor2);
                card.setRadius(activity.dp(24));
                card.setElevation(0.0f);
                card.setStrokeWidth(activity.dp(1));

                int uiMode = activity.getResources().getConfiguration().uiMode;
                // Any mode other than UI_MODE_NIGHT_NO counts as night, including an undefined
                // night mode.
                boolean isNight = (uiMode & Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_NO;
                String source = cover.source;
                String name = cover.label;
                // Stroke uses the tracker's accent, or the saved default accent when none is set
                int[] palette = MainActivity.chartPalette(
                        cover.scaleMode < 0 ? activity.prefs.prefs.getInt("accent", 0)
                                : cover.scaleMode, isNight);
                card.setStrokeColor(palette[1]);

                LinearLayout summary = new LinearLayout(activity);
                summary.setGravity(Gravity.CENTER_VERTICAL);
                summary.setPadding(activity.dp(16), activity.dp(13), activity.dp(14), activity.dp(13));

                ViewGroup textBlock = UiStateHelpers.createOrientedLayout(activity, 1); // Vertical
                String title = MainActivity.isBlank(name) ? "New tracker"
                        : name;

                TextView titleView = activity.createTextView(17f, activity.primaryTextColor, title);
                titleView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                titleView.setSingleLine(true);
                titleView.setEllipsize(TextUtils.TruncateAt.END);
                textBlock.addView(titleView);

                textBlock.addView(activity.createTabularText(25f, activity.primaryTextColor, "0:00:00"),
                        activity.sectionLayoutParams(4));
                // Width 0 with weight 1 lets the text block take all width left after the 44 dp
                // icon slot.
                summary.addView(textBlock, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

                if (!MainActivity.isBlank(source)) {
                    Bitmap bitmap = PhotoStore.coverBitmap(activity, source,
                            activity.dp(44), cover.coverSpec);
                    ImageView iconView = new ImageView(activity);
                    iconView.setScaleType(ImageView.ScaleType.FIT_XY);
                    // A null bitmap leaves the ImageView empty, but it still occupies its 44 dp
                    // slot.
                    if (bitmap != null) {
                        iconView.setImageBitmap(bitmap);
                    }
                    // Images whose source starts with "builtin:" are tinted with the primary text
                    // color; other sources keep their own colors.
                    if (source.startsWith("builtin:")) {
                        iconView.setColorFilter(activity.primaryTextColor);
                    }
                    iconView.setContentDescription("Selected tracker identity image");
                    LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
                            activity.dp(44), activity.dp(44));
                    summary.addView(iconView, iconParams);
                } else {
                    TextView plusView = activity.createTextView(22f, activity.secondaryTextColor, "+");
                    plusView.setGravity(Gravity.CENTER);
                    plusView.setContentDescription("No tracker image selected");
                    summary.addView(plusView, new LinearLayout.LayoutParams(activity.dp(44),
                            activity.dp(44)));
                }
                card.addView(summary);
                card.setContentDescription(
                        "Tracker identity preview. Tap Customize identity to change it.");
                insertOrder.addView(card, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                return;
            }

            case 15: {
                // Tag 15 sets the label from two blank checks, one on the EditText and one on
                // pendingNote2: both blank gives "Add context", only the field blank gives "Photo
                // attached", only pendingNote2 blank gives "Note added", and neither blank gives
                // "Note · photo".
                MainActivity host = (MainActivity) this.target;
                ExecutorProvider batteryCard = (ExecutorProvider) this.payload;
                NoteSheet batteryModel = (NoteSheet) this.extra;
                Uri uri = MainActivity.CONTROLLER_URI;

                ((TextView) batteryCard.target).setText(
                        MainActivity.isBlank(((EditText) batteryModel.scanner).getText().toString()) && MainActivity.isBlank(host.pendingNote2) ? "Add context"
                                : MainActivity.isBlank(((EditText) batteryModel.scanner).getText().toString()) ? "Photo attached"
                                        : MainActivity.isBlank(host.pendingNote2) ? "Note added"
                                                : "Note \u00b7 photo");
                return;
            }

            case 16: {
                // Tag 16 passes the processor, the pending result and the worker wrapper to
                // Processor.c.
                Processor processor = (Processor) this.target;
                PendingResult pendingResult = (PendingResult) this.payload;
                WorkerWrapper workerWrapper = (WorkerWrapper) this.extra;
                Processor.c(processor, pendingResult, workerWrapper);
                return;
            }

            case 17: {
                // Tag 17 logs the completion and removes the finished future from the monitor's
                // pending collection.
                RequestMonitor requestMonitor = (RequestMonitor) this.target;
                TrackedRequest request = (TrackedRequest) this.payload;
                PendingResult future = (PendingResult) this.extra;
                Log.d("RequestMonitor", "RequestListener " + request + " done " + requestMonitor);
                requestMonitor.pending.remove(future);
                return;
            }

            case 18:
                ((ExecutorProvider) this.target).handleEntry((Disposable) this.payload, (Map.Entry) this.extra);
                return;

            case 19: {
                // Tag 19 hands a preview request to the surface callback. A pending cancel makes
                // the request report that no surface will come and completes it with null.
                // Otherwise the request, completion task and size are stored, and if tryToComplete
                // fails the holder is resized to the requested size while waiting for a new
                // surface.
                SurfaceViewPreview surfaceViewImpl = (SurfaceViewPreview) this.target;
                PreviewRequest previewRequest = (PreviewRequest) this.payload;
                DispatchTask onDone = (DispatchTask) this.extra;
                SurfaceCallback surfaceRequestCallback = surfaceViewImpl.surfaceCallback;
                surfaceRequestCallback.clearPending();
                if (surfaceRequestCallback.pendingCancel) {
                    // The flag is reset so the cancel applies to this one request only.
                    surfaceRequestCallback.pendingCancel = false;
                    previewRequest.willNotProvideSurface();
                    previewRequest.completer.complete(null);
                } else {
                    surfaceRequestCallback.surfaceRequest = previewRequest;
                    surfaceRequestCallback.onSurfaceDone = onDone;
                    Size size = previewRequest.resolution;
                    surfaceRequestCallback.targetSize = size;
                    // Reset so a surface from an earlier request isn't counted as provided for
                    // this one.
                    surfaceRequestCallback.surfaceProvided = false;
                    if (!surfaceRequestCallback.tryToComplete()) {
                        LogUtil.debug("SurfaceViewImpl", "Wait for new Surface creation.");
                        surfaceRequestCallback.owner.surfaceView.getHolder().setFixedSize(size.getWidth(), size.getHeight());
                    }
                }
                return;
            }

            case 20: {
                // Tag 20 updates the state and hint labels, writing each only when its text
                // differs, and leaves both unchanged while the result panel is visible.
                VitalMeasurementActivity vitalsActivity = (VitalMeasurementActivity) this.target;
                String stateLabel = (String) this.payload;
                String hintLabel = (String) this.extra;
                int[][] stateSets = VitalMeasurementActivity.STATE_SETS;
                // While the result panel shows, these labels are left unchanged.
                if (vitalsActivity.resultPanel.getVisibility() == View.VISIBLE) {
                    return;
                }
                if (!stateLabel.contentEquals(vitalsActivity.stateText.getText())) {
                    vitalsActivity.stateText.setText(stateLabel);
                }
                if (hintLabel.contentEquals(vitalsActivity.hintText.getText())) {
                    return;
                }
                vitalsActivity.hintText.setText(hintLabel);
                return;
            }

            case 21: {
                // Tag 21 pushes a face frame and a respiration status to the UI; it does nothing
                // unless measuring is on, finishing is off and the result panel is hidden.
                VitalMeasurementActivity vitalsActivity = (VitalMeasurementActivity) this.target;
                FaceFrame frame = (FaceFrame) this.payload;
                RespirationStatus status = (RespirationStatus) this.extra;
                int[][] stateSets = VitalMeasurementActivity.STATE_SETS;
                if (!vitalsActivity.measuring || vitalsActivity.finishing || vitalsActivity.resultPanel.getVisibility() == View.VISIBLE) {
                    return;
                }
                OverlayView overlay = vitalsActivity.overlay;
                if (overlay != null) {
                    float scale = vitalsActivity.overlayScale;
                    overlay.frame = frame;
                    overlay.status = status;
                    // A scale of zero or less keeps the overlay's previous scale.
                    if (scale > 0.0f) {
                        overlay.scale = scale;
                    }
                    // Schedules the overlay redraw for the next animation frame.
                    overlay.postInvalidateOnAnimation();
                }
                WaveformView waveformView = vitalsActivity.waveform;
                if (waveformView != null) {
                    // The waveform shows acquiring until the status is settled.
                    waveformView.setAcquiring(!status.settled);
                }
                // The signal counts as ready when the status is settled, or when tracking is
                // enabled and status.state is 3, 4 or 5.
                int tracking = vitalsActivity.trackingEnabled
                        && (status.state == 4 || status.state == 3 || status.state == 5) ? 1 : 0;
                vitalsActivity.setSignalReady(status.settled || tracking != 0);
                TextView hintView = vitalsActivity.hintText;
                int hintRes;
                // Hint codes 1 to 10 select specific strings; any other code shows the find-face
                // prompt.
                switch (Strings.codeOf(status.hint)) {
                    case 1:
                        hintRes = R.string.rr_move_closer;
                        break;
                    case 2:
                        hintRes = R.string.rr_move_back;
                        break;
                    case 3:
                        hintRes = R.string.rr_center_body;
                        break;
                    case 4:
                        hintRes = R.string.rr_show_chest;
                        break;
                    case 5:
                        hintRes = R.string.rr_more_light;
                        break;
                    case 6:
                        hintRes = R.string.rr_hold_still;
                        break;
                    case 7:
                        hintRes = R.string.rr_locking;
                        break;
                    case 8:
                        hintRes = R.string.rr_breathe;
                        break;
                    case 9:
                        hintRes = R.string.rr_reposition;
                        break;
                    case 10:
                        hintRes = R.string.measured_just_now;
                        break;
                    default:
                        hintRes = R.string.rr_find_face;
                        break;
                }
                vitalsActivity.setTextRes(hintView, hintRes);
                // State code 1 shows positioning, 2 locked, 3 measuring and 4 signal lost; any
                // other code shows searching with progress reset to 0.
                int stateIndex = Strings.codeOf(status.state);
                if (stateIndex != 1) {
                    TextView textView3 = vitalsActivity.stateText;
                    if (stateIndex != 2) {
                        if (stateIndex != 3) {
                            if (stateIndex != 4) {
                                vitalsActivity.setTextRes(textView3, R.string.rr_state_searching);
                                vitalsActivity.setTextRes(vitalsActivity.detailText, R.string.rr_not_started);
                                vitalsActivity.setProgress(0, vitalsActivity.getString(R.string.rr_progress_waiting));
                            } else {
                                vitalsActivity.setTextRes(textView3, R.string.rr_state_signal_lost);
                                vitalsActivity.setTextRes(vitalsActivity.detailText, R.string.rr_recovering);
                                long lostMillis;
                                synchronized (vitalsActivity.stateLock) {
                                    // Read under stateLock, which guards signalMonitor here.
                                    lostMillis = vitalsActivity.signalMonitor.lostMillis;
                                }
                                // Paused progress rises with lost time and is capped at 100: for
                                // example, 15000 ms gives 50, and 30000 ms or more gives 100.
                                vitalsActivity.runOnUiThread(new ActivityTask(vitalsActivity, vitalsActivity
                                        .getString(R.string.rr_progress_paused),
                                        (int) Math.min(100L,
                                                (lostMillis * 100) / 30000), (byte) 1));
                            }
                        } else {
                            vitalsActivity.setTextRes(textView3, R.string.rr_state_measuring);
                            // A set trackingLabel overrides the default text; detailText is
                            // written only if it is non-null and its text differs.
                            CharSequence charSequence = vitalsActivity.trackingLabel;
                            if (charSequence == null) {
                                charSequence = vitalsActivity.getString(R.string.rr_tracking_active);
                            }
                            TextView textView4 = vitalsActivity.detailText;
                            if (textView4 != null && !TextUtils.equals(textView4.getText(), charSequence)) {
                                textView4.setText(charSequence);
                            }
                        }
                    } else {
                        vitalsActivity.setTextRes(textView3, R.string.rr_state_locked);
                        vitalsActivity.setTextRes(vitalsActivity.detailText, R.string.rr_stabilizing_lock);
                        vitalsActivity.setProgress(0, vitalsActivity.getString(R.string.rr_progress_waiting));
                    }
                } else {
                    vitalsActivity.setTextRes(vitalsActivity.stateText, R.string.rr_state_positioning);
                    vitalsActivity.setTextRes(vitalsActivity.detailText, R.string.rr_not_started);
                    vitalsActivity.setProgress(0, vitalsActivity.getString(R.string.rr_progress_waiting));
                }
                return;
            }

            // Any tag outside 0 to 21, including negative bytes, lands here; the slots must then
            // be a SettableFuture, a WorkManagerImpl and a WorkRequest.
            default:
                WorkerUpdater.b((SettableFuture) this.target, (WorkManagerImpl) this.payload,
                        (WorkRequest) this.extra);
        }
    }
}
