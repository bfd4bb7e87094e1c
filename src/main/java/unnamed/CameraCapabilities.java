/*
 * Picks a back- or front-facing camera by scoring its characteristics, then records that camera's
 * flash, ISO, exposure, AE compensation, lock and torch-strength support in one instance. That
 * instance builds the capture configuration and pushes AE/AWB lock and flash-strength options into
 * a running Camera2 control. selectBestCamera is the step that constructs instances. lockAeAwb and
 * unlockAeAwb share the locked flag, while setTorchStrength and lockAeAwb share torchStrength.
 * lastAeState and lastAwbState are read here but never assigned in this class, and they are
 * volatile so values written on another thread are seen.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;
import android.util.Range;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Capability snapshot of one camera plus the small amount of mutable lock and torch state that
 * goes with it.
 */
public final class CameraCapabilities {

    public final String cameraId;
    public final boolean flashAvailable;
    public final Range<Integer> sensitivityRange;
    public final Range<Long> exposureTimeRange;
    public final Range<Integer> aeCompensationRange;
    /**
     * Compensation step that buildCaptureConfig applies only when it lies inside
     * aeCompensationRange. selectBestCamera clamps it into that range, so the check holds for
     * instances built there.
     */
    public final int aeCompensationIndex;
    public final boolean aeLockAvailable;
    public final boolean awbLockAvailable;
    /**
     * Filter set holding a single id filter, which ties the binding to cameraId.
     */
    public final CameraFilterSet cameraInfo;
    /**
     * Never below 1 when built by selectBestCamera, which substitutes 1 for a missing or smaller
     * level.
     */
    public final int torchMaxLevel;

    /**
     * Set only after lock options were handed to the control without an exception. unlockAeAwb
     * clears it.
     */
    public volatile boolean locked;
    /**
     * Null means no state has been seen yet, which blocks a non-forced lock whenever AE lock is
     * supported.
     */
    public volatile Integer lastAeState;
    public volatile Integer lastAwbState;
    /**
     * Not volatile, unlike the state fields. setTorchStrength lowers it and lockAeAwb sends its
     * current value.
     */
    public int torchStrength;

    public CameraCapabilities(CameraFilterSet cameraInfo, String cameraId,
                       boolean flashAvailable, Range<Integer> sensitivityRange,
                       Range<Long> exposureTimeRange,
                       Range<Integer> aeCompensationRange, int aeCompensationIndex,
                       boolean aeLockAvailable, boolean awbLockAvailable,
                       int torchMaxLevel, int torchStrength) {
        this.cameraInfo = cameraInfo;
        this.cameraId = cameraId;
        this.flashAvailable = flashAvailable;
        this.sensitivityRange = sensitivityRange;
        this.exposureTimeRange = exposureTimeRange;
        this.aeCompensationRange = aeCompensationRange;
        this.aeCompensationIndex = aeCompensationIndex;
        this.aeLockAvailable = aeLockAvailable;
        this.awbLockAvailable = awbLockAvailable;
        this.torchMaxLevel = torchMaxLevel;
        this.torchStrength = torchStrength;
    }

    /**
     * Targets 24 to 30 fps, always forces AE on, and adds the compensation step when it is valid.
     * It attaches a SessionCallback built with this instance, freezes the options, validates them,
     * and wraps the result with the default mode.
     */
    public final CameraBinding buildCaptureConfig() {
        ConfigBuilder ob = new ConfigBuilder((byte) 2);
        MutableOptions options = ob.options;
        options.insertOption(UseCaseOptions.TARGET_FRAME_RATE, new Range<>(24, 30));
        options.insertOption(RequestOptionKeys.of(CaptureRequest.CONTROL_AE_MODE),
                OverridePriority.ALWAYS_OVERRIDE, CameraCharacteristics.CONTROL_AE_MODE_ON);
        // With range [-12,12] and index 2 the step is sent. With a null range nothing is sent and
        // AE uses its own default.
        if (aeCompensationRange != null && aeCompensationRange.contains(aeCompensationIndex)) {
            options.insertOption(RequestOptionKeys.of(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION),
                    OverridePriority.ALWAYS_OVERRIDE, aeCompensationIndex);
        }
        options.insertOption(RequestOptionKeys.SESSION_CALLBACK, new SessionCallback(this, (byte) 3));

        AnalysisConfig analysisConfig = new AnalysisConfig(ImmutableOptions.from(options));
        // Validation runs on the frozen config before the binding is created, so an invalid option
        // set never reaches a CameraBinding.
        ImageConfigKeys.validateConfig(analysisConfig);
        CameraBinding config = new CameraBinding(analysisConfig);
        config.mode = CameraBinding.DEFAULT_MODE;
        return config;
    }

    /**
     * Lowers the flash strength one level per call and never goes below 1. It does nothing below
     * API 35. Example: a strength of 3 becomes 2, and 2 is sent. The field is decremented before
     * sending, so a failed send still leaves the lower value.
     */
    public final void setTorchStrength(Navigable cameraControl) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            return;
        }
        if (torchStrength <= 1) return;
        torchStrength--;
        MutableOptions strengthOpts = MutableOptions.create();
        strengthOpts.insertOption(
                RequestOptionKeys.of(CaptureRequest.FLASH_STRENGTH_LEVEL),
                torchStrength);
        ViewDelegate strengthInfo = new ViewDelegate(
                ImmutableOptions.from(strengthOpts), (byte) 14);
        // A RuntimeException raised while fetching, checking or updating the control is swallowed,
        // so the call just has no effect on the camera.
        try {
            ControlImplementation control = cameraControl.getCameraControl().getImplementation();
            Checks.checkArgument("CameraControl doesn't contain Camera2 implementation.",
                    control instanceof Camera2ControlImpl);
            ((Camera2ControlImpl) control).camera2Control.addRequestOptions(strengthInfo);
        } catch (RuntimeException ignored) {
        }
    }

    /**
     * Clears locked before sending, so the flag reads false even when the send fails. Only
     * supported lock keys are set to false. With neither supported, an empty option set is still
     * sent.
     */
    public final void unlockAeAwb(Navigable cameraControl) {
        locked = false;
        MutableOptions opts = MutableOptions.create();
        if (aeLockAvailable) {
            opts.insertOption(RequestOptionKeys.of(CaptureRequest.CONTROL_AE_LOCK), Boolean.FALSE);
        }
        if (awbLockAvailable) {
            opts.insertOption(RequestOptionKeys.of(CaptureRequest.CONTROL_AWB_LOCK), Boolean.FALSE);
        }
        try {
            ControlImplementation control = cameraControl.getCameraControl().getImplementation();
            Checks.checkArgument("CameraControl doesn't contain Camera2 implementation.",
                    control instanceof Camera2ControlImpl);
            ((Camera2ControlImpl) control).camera2Control.addRequestOptions(
                    new ViewDelegate(ImmutableOptions.from(opts), (byte) 14));
        } catch (RuntimeException ignored) {
        }
    }

    /**
     * Locks AE and AWB once both have settled. A key the device can't lock counts as settled. When
     * force is true the lock is sent anyway, even if neither has settled.
     */
    public final void lockAeAwb(Navigable cameraControl, boolean force) {
        if (locked) return;
        // Example: with AE lock supported and lastAeState CONVERGED or LOCKED, aeReady is true. A
        // null state or a SEARCHING state makes it false.
        boolean aeReady = !aeLockAvailable || (lastAeState != null
                && (lastAeState == CameraMetadata.CONTROL_AE_STATE_CONVERGED
                || lastAeState == CameraMetadata.CONTROL_AE_STATE_LOCKED));
        boolean wbReady = !awbLockAvailable || (lastAwbState != null
                && (lastAwbState == CameraMetadata.CONTROL_AWB_STATE_CONVERGED
                || lastAwbState == CameraMetadata.CONTROL_AWB_STATE_LOCKED));
        if (!aeReady || !wbReady) {
            if (!force) return;
        }

        MutableOptions opts = MutableOptions.create();
        if (aeLockAvailable) {
            opts.insertOption(RequestOptionKeys.of(CaptureRequest.CONTROL_AE_LOCK), Boolean.TRUE);
        }
        if (awbLockAvailable) {
            opts.insertOption(RequestOptionKeys.of(CaptureRequest.CONTROL_AWB_LOCK), Boolean.TRUE);
        }
        // When locking, the current torch strength is sent along on API 35 and up, but only if the
        // camera has a flash with more than one level.
        if (Build.VERSION.SDK_INT >= 35 && flashAvailable && torchMaxLevel > 1) {
            opts.insertOption(RequestOptionKeys.of(CaptureRequest.FLASH_STRENGTH_LEVEL), torchStrength);
        }
        try {
            ControlImplementation control = cameraControl.getCameraControl().getImplementation();
            Checks.checkArgument("CameraControl doesn't contain Camera2 implementation.",
                    control instanceof Camera2ControlImpl);
            ((Camera2ControlImpl) control).camera2Control.addRequestOptions(
                    new ViewDelegate(ImmutableOptions.from(opts), (byte) 14));
            // Set only once addRequestOptions returns, so a thrown exception leaves the catch
            // block to reset locked to false and a later call can retry.
            locked = true;
        } catch (RuntimeException ignored) {
            locked = false;
        }
    }

    /**
     * The AE and AWB lock flags print side by side with no separator, for example "truefalse".
     */
    public final String describe() {
        return "camera=" + cameraId
                + " flash=" + flashAvailable
                + " iso=" + sensitivityRange
                + " exposureNs=" + exposureTimeRange
                + " aeComp=" + aeCompensationRange
                + " selectedComp=" + aeCompensationIndex
                + " aeLock=" + aeLockAvailable + "" + awbLockAvailable
                + " torchStrength=" + torchStrength + "/" + torchMaxLevel;
    }

    /**
     * Scores each camera that faces the requested way and returns capabilities for the highest
     * score. Flash adds 100, the ISO upper bound divided by 100 adds up to 60, and a non-legacy
     * hardware level adds 20. Example: flash, ISO up to 3200 and a full hardware level give
     * 100+32+20=152. Ties keep the earlier camera because the comparison is strict. The result is
     * null when no camera matches or the list is empty.
     */
    public static CameraCapabilities selectBestCamera(ArrayList infos,
                                               boolean wantFacingBack) {
        SecondaryPane bestInfo = null;
        int bestScore = Integer.MIN_VALUE;
        for (Object item : infos) {
            SecondaryPane info = (SecondaryPane) item;
            ViewDelegate chars = ViewDelegate.of(info);
            Integer facing = (Integer) chars.get(
                    CameraCharacteristics.LENS_FACING);
            if (facing == null || facing != (wantFacingBack
                    ? CameraMetadata.LENS_FACING_BACK
                    : CameraMetadata.LENS_FACING_FRONT)) {
                continue;
            }

            Boolean flashAvailable = (Boolean) chars.get(
                    CameraCharacteristics.FLASH_INFO_AVAILABLE);
            Range<Integer> iso = (Range) chars.get(
                    CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE);
            int score = Boolean.TRUE.equals(flashAvailable) ? 100 : 0;
            if (iso != null) {
                // Integer division, so an upper bound of 6400 gives 64, which is capped to 60, and
                // 99 gives 0.
                score += Math.min(60, iso.getUpper() / 100);
            }
            Integer hardwareLevel = (Integer) chars.get(
                    CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
            if (hardwareLevel != null
                    && hardwareLevel != CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY) {
                score += 20;
            }
            if (score > bestScore) {
                bestScore = score;
                bestInfo = info;
            }
        }
        if (bestInfo == null) return null;

        ViewDelegate chars = ViewDelegate.of(bestInfo);
        // The camera id comes from the characteristics' source object, which is cast to
        // CameraDescriptor.
        String cameraId = ((CameraDescriptor) chars.source).cameraId;
        Boolean flashAvailable = (Boolean) chars.get(
                CameraCharacteristics.FLASH_INFO_AVAILABLE);
        Range<Integer> sensitivityRange = (Range) chars.get(
                CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE);
        Range<Long> exposureTimeRange = (Range) chars.get(
                CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE);
        Range<Integer> aeCompensationRange = (Range) chars.get(
                CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
        // Clamps the preferred step 2 into the supported range. [-12,12] gives 2, [-1,1] gives 1
        // and [3,6] gives 3. A missing range gives 0.
        int aeCompensationIndex = aeCompensationRange == null ? 0
                : Math.max(aeCompensationRange.getLower(),
                Math.min(aeCompensationRange.getUpper(), 2));
        Boolean aeLockAvailable = (Boolean) chars.get(
                CameraCharacteristics.CONTROL_AE_LOCK_AVAILABLE);
        Boolean awbLockAvailable = (Boolean) chars.get(
                CameraCharacteristics.CONTROL_AWB_LOCK_AVAILABLE);
        Integer torchMaxLevel = Build.VERSION.SDK_INT >= 35
                ? (Integer) chars.get(CameraCharacteristics.FLASH_TORCH_STRENGTH_MAX_LEVEL)
                : null;
        Integer torchDefaultLevel = Build.VERSION.SDK_INT >= 35
                ? (Integer) chars.get(CameraCharacteristics.FLASH_TORCH_STRENGTH_DEFAULT_LEVEL)
                : null;
        // Below API 35, or when a key is absent, both values fall back to 1. Otherwise the default
        // level is clamped to between 1 and the maximum. Example: max 5 with default 7 gives 5.
        int torchMaxLevelValue = torchMaxLevel == null ? 1 : Math.max(1, torchMaxLevel);
        int torchStrength = torchDefaultLevel == null
                ? 1
                : Math.max(1, Math.min(torchMaxLevelValue, torchDefaultLevel));

        // The insertion-ordered set holds the single id filter for the chosen camera.
        LinkedHashSet set = new LinkedHashSet();
        set.add(new CameraIdFilter(cameraId));
        CameraFilterSet cameraInfo = new CameraFilterSet(set);
        Boolean TRUE = Boolean.TRUE;
        return new CameraCapabilities(cameraInfo, cameraId,
                TRUE.equals(flashAvailable),
                sensitivityRange, exposureTimeRange,
                aeCompensationRange, aeCompensationIndex,
                TRUE.equals(aeLockAvailable),
                TRUE.equals(awbLockAvailable),
                torchMaxLevelValue,
                torchStrength);
    }
}
