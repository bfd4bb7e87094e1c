/*
 * Runs one of many small callbacks chosen by opcode, each on two untyped operands whose types the
 * opcode fixes; pairing the wrong objects with an opcode gives a ClassCastException in run(). The
 * actions include delivering values to observers, keeping camera callback, use-case and surface
 * bookkeeping, showing Bluetooth and heart-rate messages, running the cover editor's image
 * workflow and returning a stored health permission token over a binder. Some cases queue another
 * DispatchRunnable3: opcode 16 posts 15 to the UI thread, and 17 posts 18 to the cover view.
 */
package unnamed;

import android.app.Activity;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.ArrayMap;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.widget.Toast;

import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.fennolin.app.CoverEditorActivity;
import com.fennolin.app.CoverSpec;
import com.fennolin.app.CoverStore;
import com.fennolin.app.CoverView;
import com.fennolin.app.MainActivity;
import com.fennolin.app.PhotoStore;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

public final class DispatchRunnable3 implements Runnable {
	public final byte opcode;
	public final Object first;
	public final Object second;

	public DispatchRunnable3(Object first, Object second, byte opcode) {
		this.opcode = opcode;
		this.first = first;
		this.second = second;
	}

	@Override
	public final void run() {
		// Opcodes 0 to 28 have their own cases; every other value falls to default.
		switch (opcode) {
			case 0: {
				ObservedValue value = (ObservedValue) first;
				ValueObserver observer = (ValueObserver) second;

				observer.onValue(value);

				return;
			}
			case 1: {
				TaskTracker tracker = (TaskTracker) this.first;
				Runnable runnable = (Runnable) this.second;
				// The finally block calls tracker.finish whether the runnable returns or throws.
				try {
					runnable.run();
					return;
				} finally {
					tracker.finish();
				}
			}
			case 2: {
				CaptureSessionController controller = (CaptureSessionController) this.first;
				FailureCallback extDrawableCallback = (FailureCallback) this.second;
				long updateId = controller.nextUpdateId();

				// The completer is linked to its future before submission; its tag is
				// Strings.class until submitRequest succeeds and then becomes a descriptive string
				// with the update id.
				FailureCallback completer = new FailureCallback();
				completer.cancellationFuture = new FutureValue();
				ResourceWrapport future = new ResourceWrapport(completer);
				completer.future = future;
				completer.tag = Strings.class;

				try {
					controller.submitRequest(new SessionUpdateWaiter(updateId, completer));
					completer.tag = "waitForSessionUpdateId:" + updateId;
				} catch (Exception e) {
					// A failed submission fails the future instead of throwing out of run.
					future.fail(e);
				}

				// The future and the caller's callback are handed to FutureCombiner.propagate
				// together with ExecutorProvider2's executor.
				FutureCombiner.propagate(true, future, extDrawableCallback, ExecutorProvider2.executor());
				return;
			}
			case 3: {
				CaptureSessionController controller = (CaptureSessionController) this.first;
				ScanCallback2 stateCallback = (ScanCallback2) this.second;
				// The callback is removed from both the callbacks set and the executors map, so
				// neither still refers to it.
				CallbackRegistry registry = controller.callbackRegistry;

				((HashSet) registry.callbacks).remove(stateCallback);
				((ArrayMap) registry.executors).remove(stateCallback);

				return;
			}
			case 4: {
				CameraCallbackHolder cameraCallbackHolder = (CameraCallbackHolder) this.first;
				TotalCaptureResult totalCaptureResult = (TotalCaptureResult) this.second;

				// Listeners that return true are gathered first and removed after the loop,
				// because removing from hashSet2 while iterating it would throw
				// ConcurrentModificationException.
				HashSet hashSet = new HashSet<>();
				HashSet hashSet2 = (HashSet) cameraCallbackHolder.listeners;
				for (CaptureResultListener listener : (HashSet<CaptureResultListener>) hashSet2) {
					if (listener.onCaptureCompleted(totalCaptureResult)) {
						hashSet.add(listener);
					}
				}
				if (!hashSet.isEmpty()) {
					hashSet2.removeAll(hashSet);
				}

				return;
			}
			case 5: {
				Surface surface = (Surface) this.first;
				SurfaceTexture surfaceTexture = (SurfaceTexture) this.second;

				// The Surface is released before the SurfaceTexture it was built on.
				surface.release();
				surfaceTexture.release();

				return;
			}
			case 6: {
				Camera2Controller camera2Controller = (Camera2Controller) this.first;
				FailureCallback failureCallback = (FailureCallback) this.second;

				CameraDeviceRef device = camera2Controller.currentDevice;
				// With no current device the answer is FALSE, and attachState is not consulted.
				if (device == null) {
					failureCallback.set(Boolean.FALSE);
					return;
				}
				String cameraId = Camera2Controller.idOf(device);

				failureCallback.set(camera2Controller.attachState.isUseCaseAttached(cameraId));

				return;
			}
			case 7: {
				Camera2Controller camera2Controller = (Camera2Controller) this.first;
				final String useCaseId = (String) this.second;

				camera2Controller.log("Use case " + useCaseId + " INACTIVE", null);
				LinkedHashMap linkedHashMap = (LinkedHashMap) camera2Controller.attachState.secondary;
				// An entry is dropped only when it is neither active nor attached; refreshState
				// runs even when useCaseId is absent.
				if (linkedHashMap.containsKey(useCaseId)) {
					UseCaseState useCaseState = (UseCaseState) linkedHashMap.get(useCaseId);
					useCaseState.active = false;
					if (!useCaseState.attached) {
						linkedHashMap.remove(useCaseId);
					}
				}

				camera2Controller.refreshState();

				return;
			}
			case 8: {
				UseCaseDataConsumer consumer = (UseCaseDataConsumer) this.first;
				UseCaseData useCaseData = (UseCaseData) this.second;

				consumer.accept(useCaseData);

				return;
			}
			case 9: {
				BluetoothDeviceManager bluetoothDeviceManager = (BluetoothDeviceManager) this.first;
				RestoreManager restoreManager = (RestoreManager) this.second;

				// The message depends on whether the devices map holds any entry after the scan
				// stops.
				bluetoothDeviceManager.stopScan();
				LinkedHashMap linkedHashMap = (LinkedHashMap) bluetoothDeviceManager.devices;
				restoreManager.showStatus(linkedHashMap.isEmpty() ? "No supported device found nearby." : "Scan complete.");

				return;
			}
			case 10: {
				TypedWrapper typedWrapper = (TypedWrapper) this.first;
				final String sessionId = (String) this.second;

				typedWrapper.showAwaitingScreen(sessionId);

				return;
			}
			case 11: {
				TypedWrapper typedWrapper = (TypedWrapper) this.first;
				DeviceEntry deviceEntry = (DeviceEntry) this.second;

				typedWrapper.onHrmBound(deviceEntry);

				return;
			}
			case 12: {
				TypedWrapper typedWrapper = (TypedWrapper) this.first;
				final HeartRateSample heartRateSample = (HeartRateSample) this.second;

				MainActivity mainActivity = (MainActivity) typedWrapper.value;
				String message = "Reading saved from " + heartRateSample.sourceName;
				mainActivity.showToast(message);
				// The connected-device list is shown again only while screenState equals 8.
				if (mainActivity.screenState == 8) {
					mainActivity.showConnectedDevices();
				}

				return;
			}
			case 13: {
				ConstraintTracker.a((List) this.first, (ConstraintTracker) this.second);
				return;
			}
			case 14: {
				ConstraintTrackingWorker.c((ConstraintTrackingWorker) this.first, (ConstraintsMonitor) this.second);
				return;
			}
			case 15: {
				CoverEditorActivity coverEditorActivity = (CoverEditorActivity) this.first;
				final String ref = (String) this.second;

				// cover_new_import is true when existingRef is null or blank, for example a string
				// of spaces.
				coverEditorActivity.setResult(
					Activity.RESULT_OK,
					new Intent()
							.putExtra("cover_ref", ref)
							.putExtra("cover_new_import", coverEditorActivity.existingRef == null || coverEditorActivity.existingRef.trim().isEmpty())
				);
				coverEditorActivity.finish();

				return;
			}
			case 16: {
				CoverEditorActivity coverEditorActivity = (CoverEditorActivity) this.first;
				final CoverSpec spec = (CoverSpec) this.second;

				String ref = coverEditorActivity.existingRef;
				try {
					// Import happens only for a null existingRef; otherwise the existing ref goes
					// straight to CoverStore.save.
					if (ref == null) {
						ref = PhotoStore.importCover(coverEditorActivity, coverEditorActivity.sourceUri);
					}
					CoverStore.save(coverEditorActivity, ref, spec);
				} catch (Exception e) {
					// Any exception from import or save posts CoverLoadTask with mode 0 to the UI
					// thread and skips the success result.
					coverEditorActivity.runOnUiThread(new CoverLoadTask(coverEditorActivity, (byte) 0));

					return;
				}
				// On success, opcode 15 runs on the UI thread to return the ref and finish the
				// activity.
				coverEditorActivity.runOnUiThread(new DispatchRunnable3(coverEditorActivity, ref, (byte) 15));

				return;
			}
			case 17: {
				CoverEditorActivity coverEditorActivity = (CoverEditorActivity) this.first;
				final Bitmap bitmap = (Bitmap) this.second;

				// A finishing activity no longer uses the bitmap, so it is recycled to free its
				// pixels, and nothing else happens.
				if (coverEditorActivity.isFinishing()) {
					if (bitmap != null) {
						bitmap.recycle();
						return;
					}
					return;
				}
				if (bitmap == null) {
					// Duration 1 is Toast.LENGTH_LONG and result 0 is Activity.RESULT_CANCELED.
					Toast.makeText(coverEditorActivity, "That image could not be opened", 1).show();
					coverEditorActivity.setResult(0);
					coverEditorActivity.finish();
					return;
				}
				// FIT detection applies only to new imports with an alpha channel and an aspect
				// ratio from 0.6 to 1.7. For example, 1000x800 gives 1.25 and is checked, while
				// 400x800 gives 0.5 and is not.
				if (coverEditorActivity.existingRef == null) {
					if (bitmap.hasAlpha()) {
						int width = bitmap.getWidth();
						int height = bitmap.getHeight();
						float f = (float) width / height;
						if (!(f < 0.6f) && !(f > 1.7f)) {
							// Sample the top and bottom rows; mostly transparent edges switch the cover to FIT.
							int alphaSamples = 0;
							int transparentHits = 0;
							int x = 0;
							while (x < width) {
								// The step is max(1, width / 20). Width 1000 steps by 50 over 20
								// columns, giving 40 samples; width 10 steps by 1 over 10 columns,
								// giving 20 samples.
								int columns = 1;
								alphaSamples += 2;
								// Shifting the ARGB pixel right by 24 leaves its alpha, 0 to 255;
								// values under 40 count as transparent.
								int alpha = bitmap.getPixel(x, 0) >>> 24;
								if (alpha < 40) {
									transparentHits += 1;
								}
								alpha = bitmap.getPixel(x, height - 1) >>> 24;
								if (alpha < 40) {
									transparentHits += 1;
								}
								columns = Math.max(columns, width / 20);
								x += columns;
							}
							// More than half of the samples must be transparent: with 40 samples,
							// 21 hits switch to FIT and 20 do not.
							if (alphaSamples > 0 && transparentHits > alphaSamples * 0.5f) {
								// The new spec starts from CoverSpec.DEFAULT, so nothing else from
								// the earlier currentSpec is kept.
								coverEditorActivity.currentSpec = CoverSpec.DEFAULT.withMode(CoverSpec.Mode.FIT);
							}
						}
					}
				}
				CoverView coverView = coverEditorActivity.previewView;
				CoverSpec coverSpec = coverEditorActivity.currentSpec;
				coverView.sourceBitmap = bitmap;
				// A null spec shows as FILL with rotation 0.
				coverView.mode = coverSpec != null ? coverSpec.mode : CoverSpec.Mode.FILL;
				coverView.rotation = coverSpec != null ? coverSpec.rotationDeg : 0;
				// ready is cleared and a layout requested; opcode 18 then applies the initial fit
				// later from the view's message queue, not inside this call.
				coverView.ready = false;
				coverView.requestLayout();
				coverView.post(new DispatchRunnable3(coverView, coverSpec, (byte) 18));
				coverEditorActivity.updateHintText();

				return;
			}
			case 18: {
				CoverView coverView = (CoverView) this.first;
				coverView.applyInitialFit((CoverSpec) this.second);
				coverView.invalidate();
				coverView.notifyChanged();

				return;
			}
			case 19: {
				TextHolder textHolder = (TextHolder) this.first;
				PendingTask pendingTask = (PendingTask) this.second;
				HashSet hashSet = (HashSet) textHolder.pendingTasks;
				// The removal is synchronized on the same set object, so it is serialized with
				// other code that locks textHolder.pendingTasks.
				synchronized (hashSet) {
					((HashSet) textHolder.pendingTasks).remove(pendingTask);
					return;
				}
			}
			case 20: {
				BackgroundJob backgroundJob = (BackgroundJob) this.first;
				ManagedResource managedResource = (ManagedResource) this.second;

				// The surface's callback is a TaskDispatcher with opcode 1 on the job's executor;
				// the surface is registered with the renderer and stored per resource in
				// outputSurfaces.
				Surface surface = managedResource.requestSurface(backgroundJob.executor, new TaskDispatcher(backgroundJob, managedResource, (byte) 1));

				backgroundJob.renderer.registerOutputSurface(surface);

				backgroundJob.outputSurfaces.put(managedResource, surface);

				return;
			}
			case 21: {
				BackgroundJob backgroundJob = (BackgroundJob) this.first;
				SurfaceTextureListenerRef surfaceTextureListenerRef = (SurfaceTextureListenerRef) this.second;

				backgroundJob.inputCount++;

				SurfaceRenderer renderer = backgroundJob.renderer;
				// The renderer must be GL-initialized, and this must be its GL thread, before a
				// SurfaceTexture is made on its texture.
				GlChecks.checkState(renderer.glInitialized, true);
				GlChecks.checkThread(renderer.glThread);
				int textureId = renderer.textureId;
				SurfaceTexture surfaceTexture = new SurfaceTexture(textureId);
				Size size = surfaceTextureListenerRef.size;
				surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());
				Surface surface = new Surface(surfaceTexture);
				HandlerScheduledExecutor executor = backgroundJob.executor;

				// The request gets a listener, the surface and a SurfaceCleanup holding both
				// texture and surface; frame-available callbacks go to the job on frameHandler.
				surfaceTextureListenerRef.addListener(executor, new SurfaceEventDispatcher(backgroundJob, surfaceTextureListenerRef, (byte) 2));
				SurfaceCleanup cleanup = new SurfaceCleanup(backgroundJob, surfaceTextureListenerRef, surfaceTexture, surface);
				surfaceTextureListenerRef.provideSurface(surface, executor, cleanup);
				surfaceTexture.setOnFrameAvailableListener(backgroundJob, backgroundJob.frameHandler);

				return;
			}
			case 22: {
				Surface2 surface2 = (Surface2) this.first;
				String stackTrace = (String) this.second;
				try {
					// This blocks until the termination future completes; only a normal completion
					// decrements ACTIVE_COUNT.
					surface2.terminationFuture.get();
					surface2.logCounts("Surface terminated", Surface2.ACTIVE_COUNT.decrementAndGet(), Surface2.TOTAL_COUNT.get());
					return;
				} catch (Exception e) {
					// On failure the stack trace passed in as second is logged, then the error is
					// rethrown with closed and useCount read under the surface's lock.
					LogUtil.error("DeferrableSurface", "Unexpected surface termination for " + surface2 + "\nStack Trace:\n" + stackTrace);
					synchronized (surface2.lock) {
						Object[] args = {surface2, surface2.closed, Integer.valueOf(surface2.useCount)};
						String format = String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", args);
						throw new IllegalArgumentException(format, e);
					}
				}
			}
			case 23: {
				ThrottledWorker throttledWorker = (ThrottledWorker) this.first;
				SurfaceTextureListenerRef request = (SurfaceTextureListenerRef) this.second;

				throttledWorker.inputCount++;
				DualTextureRenderer renderer = throttledWorker.renderer;

				boolean primary = request.primary;
				Size size = request.size;
				GlChecks.checkState(renderer.glInitialized, true);
				GlChecks.checkThread(renderer.glThread);
				// primary picks which renderer texture backs the surface; only the secondary
				// texture gets a frame-available listener.
				int textureId = primary ? renderer.primaryTextureId : renderer.secondaryTextureId;
				SurfaceTexture surfaceTexture2 = new SurfaceTexture(textureId);
				surfaceTexture2.setDefaultBufferSize(size.getWidth(), size.getHeight());
				Surface surface2 = new Surface(surfaceTexture2);
				request.provideSurface(surface2, throttledWorker.executor, new TextureCleanup(throttledWorker, surfaceTexture2, surface2));
				if (primary) {
					throttledWorker.primaryTexture = surfaceTexture2;
				} else {
					throttledWorker.secondaryTexture = surfaceTexture2;
					surfaceTexture2.setOnFrameAvailableListener(throttledWorker, throttledWorker.frameHandler);
				}
				return;
			}
			case 24: {
				ThrottledWorker throttledWorker = (ThrottledWorker) this.first;
				ManagedResource managedResource = (ManagedResource) this.second;
				// Same steps as opcode 20, but for a ThrottledWorker and with TaskDispatcher
				// opcode 2.
				Surface surface3 = managedResource.requestSurface(throttledWorker.executor, new TaskDispatcher(throttledWorker, managedResource, (byte) 2));
				throttledWorker.renderer.registerOutputSurface(surface3);

				throttledWorker.outputSurfaces.put(managedResource, surface3);

				return;
			}
			case 25: {
				PermissionTokenProvider provider = (PermissionTokenProvider) first;
				PermissionTokenCallbackProxy callback = (PermissionTokenCallbackProxy) second;
				try {
					SharedPreferences sharedPreferences = provider.context.getSharedPreferences("PermissionTokenManager.healthdata", Context.MODE_PRIVATE);
					String string = sharedPreferences.getString("token", null);
					// A missing token is sent as an empty string.
					if (string == null) {
						string = "";
					}
					Parcel parcel = Parcel.obtain();
					try {
						parcel.writeInterfaceToken("androidx.health.platform.client.impl.sdkservice.IGetPermissionTokenCallback");
						parcel.writeString(string);
						// The call uses transaction code 1 with flag 1, IBinder.FLAG_ONEWAY, and
						// no reply parcel; the finally block recycles the parcel even if transact
						// throws.
						callback.remote.transact(1, parcel, null, 1);
					} finally {
						parcel.recycle();
					}
				} catch (RemoteException e) {
					// Only RemoteException is caught and logged; any other exception leaves run.
					Log.e("", "" + e.getMessage());
				}
				return;
			}
			case 26: {
				CountedCaptureSurface surface3 = (CountedCaptureSurface) first;
				CountedCaptureSurface surface4 = (CountedCaptureSurface) second;

				surface3.requestClose();
				// second may be null, while first is always asked to close.
				if (surface4 != null) {
					surface4.requestClose();
				}

				return;
			}
			case 27: {
				JobService jobService = (JobInfoSchedulerService) first;
				JobParameters jobParameters = (JobParameters) second;

				// false tells JobScheduler not to reschedule the job.
				jobService.jobFinished(jobParameters, false);

				return;
			}
			case 28: {
				FriendSessionStore friendSessionStore = (FriendSessionStore) first;
				ActiveObserver activeObserver = (ActiveObserver) second;

				((ObservableValue) friendSessionStore.primary).j(activeObserver);

				return;
			}
			default: {
				ActiveObserver activeObserver = (ActiveObserver) first;
				ValueUpdate update = (ValueUpdate) second;

				// The value is delivered only while the observer's active flag is set, so an
				// observer made inactive after this was queued receives nothing.
				if (activeObserver.active.get()) {
					activeObserver.observer.onChanged(update.value);
				}

				return;
			}
		}
	}
}
