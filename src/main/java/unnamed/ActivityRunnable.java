/*
 * Runs one of three deferred jobs against an activity, chosen by the kind byte. Kinds 0 and 1
 * treat the target as a MainActivity. They record a single "AFTER" heart-rate vital keyed by the
 * timestamp, then redraw whichever screen is showing. Any other kind treats the target as a
 * VitalMeasurementActivity and starts a camera measurement session: it picks a camera, builds
 * preview and analysis use cases, binds them and may turn on the torch. The target's runtime class
 * must match the kind, or the cast at the top of the branch throws ClassCastException.
 */
package unnamed;

import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;
import android.util.Size;

import com.fennolin.app.MainActivity;
import com.fennolin.app.R;
import com.fennolin.app.VitalMeasurementActivity;

public final class ActivityRunnable implements Runnable {
    /**
     * For kinds 0 and 1 this is the key passed to findVital and the first DoseRecord argument. For
     * other kinds it is the camera session id that must still match the activity's
     * cameraSessionId.
     */
    public final long timestamp;

    /**
     * 0 and 1 select the two MainActivity branches; every other value selects the camera branch.
     */
    public final byte kind;

    public final BaseActivity target;

    public ActivityRunnable(BaseActivity baseActivity, long j, byte b) {
        this.kind = b;
        this.target = baseActivity;
        this.timestamp = j;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                long j = this.timestamp;
                Uri uri = MainActivity.CONTROLLER_URI;
                // The activity may have finished between posting and running. Leaving early also
                // keeps the null database from being dereferenced below.
                if (mainActivity.isFinishing() || mainActivity.isDestroyed() || mainActivity.database == null) {
                    return;
                }
                // Any failure in the capture is logged and swallowed, so the screen refresh after
                // this block still happens.
                try {
                    // At most one AFTER vital is written per timestamp: if a row already exists,
                    // running this job again inserts nothing.
                    if (mainActivity.database.findVital("AFTER", j) == null) {
                        long now = System.currentTimeMillis();
                        // A null result means no recent heart rate is available, and then no row
                        // is written.
                        Integer heartRate = mainActivity.database.latestHeartRate(now);
                        if (heartRate != null) {
                            // Only the heart-rate slot is filled. The other numeric readings are
                            // null, the two text fields are empty, and both trailing times are set
                            // to the same now value.
                            mainActivity.database.insertVital(new DoseRecord(j, "AFTER", now, heartRate, (Integer) null, (Integer) null, (Integer) null, (Double) null, "", "", "CONNECTED_DEVICE", "live_hr", now, now));
                        }
                    }
                } catch (Throwable th) {
                    Log.w("FennoLin", "in-app after-HR capture failed", th);
                }
                // State 13 rebuilds the layout and state 1 rebuilds the dashboard. State 2 reopens
                // the item detail only when the id is positive and the event still exists, so a
                // deleted item is not shown. Every other state is left as it is.
                int i = mainActivity.screenState;
                if (i == 13) {
                    mainActivity.buildLayout();
                    return;
                } else if (i == 1) {
                    mainActivity.buildDashboard();
                    return;
                } else {
                    if (i == 2 && mainActivity.timelineItemId > 0 && mainActivity.database.getEvent(mainActivity.timelineItemId) != null) {
                        mainActivity.showItemDetail(mainActivity.timelineItemId, mainActivity.filterLabel, mainActivity.pendingNote);
                        return;
                    }
                    return;
                }
            // Same capture and guard as kind 0, but the refresh covers only states 13 and 1, never
            // the item detail.
            case 1:
                MainActivity mainActivity2 = (MainActivity) this.target;
                long j2 = this.timestamp;
                Uri uri2 = MainActivity.CONTROLLER_URI;
                if (mainActivity2.isFinishing() || mainActivity2.isDestroyed() || mainActivity2.database == null) {
                    return;
                }
                try {
                    if (mainActivity2.database.findVital("AFTER", j2) == null) {
                        long now2 = System.currentTimeMillis();
                        Integer heartRate2 = mainActivity2.database.latestHeartRate(now2);
                        if (heartRate2 != null) {
                            mainActivity2.database.insertVital(new DoseRecord(j2, "AFTER", now2, heartRate2, (Integer) null, (Integer) null, (Integer) null, (Double) null, "", "", "CONNECTED_DEVICE", "live_hr", now2, now2));
                        }
                    }
                } catch (Throwable th2) {
                    Log.w("FennoLin", "in-app after-HR capture failed", th2);
                }
                int i2 = mainActivity2.screenState;
                if (i2 == 13) {
                    mainActivity2.buildLayout();
                    return;
                } else {
                    if (i2 == 1) {
                        mainActivity2.buildDashboard();
                        return;
                    }
                    return;
                }
            default:
                VitalMeasurementActivity vitalMeasurementActivity = (VitalMeasurementActivity) this.target;
                long j3 = this.timestamp;
                int[][] ranges = VitalMeasurementActivity.STATE_SETS;
                // A job posted for an earlier session whose id no longer equals cameraSessionId
                // does nothing. The same applies when measuring is off or the activity is going
                // away.
                if (vitalMeasurementActivity.measuring && j3 == vitalMeasurementActivity.cameraSessionId && !vitalMeasurementActivity.isFinishing() && !vitalMeasurementActivity.isDestroyed()) {
                    try {
                        // get() blocks until the provider is ready. unbindAll then removes earlier
                        // bindings, so the bind below does not add to them.
                        vitalMeasurementActivity.cameraProvider = (CameraProvider) CameraProvider.getInstance(vitalMeasurementActivity).get();
                        vitalMeasurementActivity.cameraProvider.unbindAll();
                        // The choice depends on torchMode. A null result means no suitable camera:
                        // an error is shown and nothing is bound.
                        vitalMeasurementActivity.selectedCamera = CameraCapabilities.selectBestCamera(vitalMeasurementActivity.cameraProvider.getCameraInfos(), vitalMeasurementActivity.torchMode);
                        if (vitalMeasurementActivity.selectedCamera == null) {
                            vitalMeasurementActivity.showError(vitalMeasurementActivity.getString(R.string.no_compatible_camera));
                            return;
                        }
                        ImageCaptureUseCase captureUseCase = vitalMeasurementActivity.selectedCamera.buildCaptureConfig();
                        captureUseCase.setSurfaceProvider(vitalMeasurementActivity.previewView.getSurfaceProvider());
                        // Without torch mode, analysis asks for 640x480. In torch mode no target
                        // resolution is set here.
                        ConfigBuilder configBuilder = new ConfigBuilder((byte) 0);
                        configBuilder.options.insertOption(PreviewConfig.MODE_OPTION, 0);
                        if (!vitalMeasurementActivity.torchMode) {
                            configBuilder.options.insertOption(ImageConfigKeys.TARGET_RESOLUTION, new Size(640, 480));
                        }
                        PreviewConfig previewConfig = new PreviewConfig(ImmutableOptions.from(configBuilder.options));
                        ImageConfigKeys.validateConfig(previewConfig);
                        ImageAnalysisCase imageAnalysisCase = new ImageAnalysisCase(previewConfig);
                        // The display is null while the view is detached. In that case both use
                        // cases keep their default rotation.
                        if (vitalMeasurementActivity.previewView.getDisplay() != null) {
                            int rotation = vitalMeasurementActivity.previewView.getDisplay().getRotation();
                            // onRotationChanged runs only when setTargetRotation reports a change.
                            // The analysis case likewise recomputes its relative rotation only
                            // when its rotation changed and a camera is attached.
                            if (captureUseCase.setTargetRotation(rotation)) {
                                captureUseCase.onRotationChanged();
                            }
                            if (imageAnalysisCase.setTargetRotation(vitalMeasurementActivity.previewView.getDisplay().getRotation())) {
                                PaneHost paneHost = imageAnalysisCase.getCamera();
                                if (paneHost != null) {
                                    imageAnalysisCase.frameProcessor.rotationDegrees = imageAnalysisCase.getRelativeRotation(paneHost, false);
                                }
                            }
                        }
                        // The analyzer receives the same session id j3 that was checked above.
                        imageAnalysisCase.setAnalyzer(vitalMeasurementActivity.analysisExecutor, new FrameAnalyzer(vitalMeasurementActivity, j3));
                        vitalMeasurementActivity.previewUseCase = captureUseCase;
                        vitalMeasurementActivity.analysisUseCase = imageAnalysisCase;
                        // The activity is passed as the owner of the binding. The returned camera
                        // is kept for the torch call below.
                        vitalMeasurementActivity.camera = vitalMeasurementActivity.cameraProvider.bind(vitalMeasurementActivity, vitalMeasurementActivity.selectedCamera.cameraInfo, captureUseCase, imageAnalysisCase);
                        // elapsedRealtime is monotonic, so later elapsed-time arithmetic is
                        // unaffected by wall-clock changes.
                        vitalMeasurementActivity.cameraStartedAt = SystemClock.elapsedRealtime();
                        // The torch is enabled only when torch mode is on and the chosen camera
                        // reports flash. A failure to enable it is ignored, and the session runs
                        // without torch.
                        if (!vitalMeasurementActivity.torchMode || !vitalMeasurementActivity.selectedCamera.flashAvailable) {
                            return;
                        }
                        try {
                            vitalMeasurementActivity.camera.cameraControl.torch.enable(true);
                            return;
                        } catch (Exception unused) {
                            return;
                        }
                    } catch (Exception unused2) {
                        vitalMeasurementActivity.showError(vitalMeasurementActivity.getString(R.string.camera_unavailable));
                        return;
                    }
                }
                return;
        }
    }
}
