/*
 * Tracks a fixed set of use cases for one or two panes: at construction each gets a built config,
 * an inactive flag and a UseCaseConfigState controller, and size resolvers are made over the set
 * of built configs. updateStates installs a surface request per use case and pushes its crop,
 * transform and merged config into the use case. activate, resume, restart and deactivate then
 * start or stop that request's consumer on the main thread, keyed by the active flag.
 * createOutputConfig derives crop, output size, rotation and mirroring for one use case and
 * records the resolved rotation in its controller.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Pair;
import android.util.Rational;
import android.util.Size;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

public final  class   UseCaseStateManager implements Scrollable {
    public final SizeResolver sizeResolver;
    /**
     * Null when no second pane info is given; otherwise it resolves sizes over the same config set
     * as sizeResolver.
     */
    public SizeResolver secondSizeResolver;
    public final TaskListenerAdapter callbackHelper;
    /**
     * Built configs of every use case; both size resolvers are created over this one set.
     */
    public final HashSet configValues;
    /**
     * One UseCaseConfigState per use case, created in the constructor; createOutputConfig writes
     * the resolved sensor rotation into it.
     */
    public final HashMap controllers;
    public final PaneHost cameraInfo;
    public final PaneHost secondCameraInfo;
    public final CameraPolicy cameraPolicy;
    public final HashSet useCases;
    /**
     * Use case to the config built for it in the constructor; createOutputConfig requires an entry
     * here.
     */
    public final HashMap configMap;
    /**
     * Surface request per use case, empty until updateStates fills it; the lifecycle methods
     * require an entry for the use case they act on.
     */
    public final HashMap surfaceRequests;
    /**
     * Active flag per use case, all false at construction; its keys never change afterwards, so
     * isActive fails for a use case not passed to the constructor.
     */
    public final HashMap activeFlags;


    public  UseCaseStateManager( PaneHost cameraInfo,  PaneHost secondCameraInfo, HashSet useCases,  CameraPolicy config, 
             Logger log) {


        HashMap surfaceRequests = new HashMap();
        this.surfaceRequests = surfaceRequests;
        HashMap controllers = new HashMap();
        this.controllers = controllers;
        HashMap activeFlags = new HashMap();
        this.activeFlags = activeFlags;


        TaskListenerAdapter callbackHelper = new TaskListenerAdapter(this, (byte) 1);
        this.callbackHelper = callbackHelper;

        this.cameraInfo = cameraInfo;
        this.secondCameraInfo = secondCameraInfo;
        this.cameraPolicy = config;
        this.useCases = useCases;

        HashMap  configBuilder = new HashMap();
        // Each config is built in two steps: a default config from the policy, then buildConfig
        // against a secondary pane of the primary camera info.
        for (UseCase useCase : (HashSet<UseCase>) useCases) {
            UseCaseConfig useCaseConfig = useCase.createDefaultConfig(true, config);
            UseCaseConfig builtConfig = useCase.buildConfig(cameraInfo.createSecondaryPane(), null, useCaseConfig);
            configBuilder.put(useCase, builtConfig);
        }
        this.configMap = configBuilder;
        // Made before the resolvers because both are given this set.
        this.configValues = new HashSet(configBuilder.values());
        this.sizeResolver = new SizeResolver(cameraInfo, this.configValues);
        if (this.secondCameraInfo != null) {
            this.secondSizeResolver = new SizeResolver(this.secondCameraInfo, this.configValues);
        }

        // Every use case starts inactive and with its own controller; the lifecycle methods and
        // createOutputConfig rely on both entries existing.
        for (UseCase useCase : (HashSet<UseCase>) useCases) {
            activeFlags.put(useCase, Boolean.FALSE);


            UseCaseConfigState useCaseConfigState = new UseCaseConfigState(cameraInfo, this, log);
            controllers.put(useCase, useCaseConfigState);
        }


    }

    /**
     * Resets the request, then hands the surface to the request's consumer with a
     * ConsumerCallback. A RequestRejectedException is not rethrown: it goes to the use case data's
     * error listener, or is dropped when that listener is null. The reset runs before the try
     * block, so a failure there propagates.
     */
    public static void startRequest( Disposable surfaceSpec, Surface2 surface,  UseCaseData config) {
        surfaceSpec.reset();
        try {
            ThreadUtil.checkMainThread();
            surfaceSpec.checkNotClosed();
            ConsumerState einfo = surfaceSpec.consumer;
            ConsumerCallback einfo1 = new ConsumerCallback(einfo, (byte) 0);
            einfo.sendSurface(surface, einfo1);
        } catch (RequestRejectedException reqException) {
            RequestErrorListener requestErrorListener = config.errorListener;
            if (requestErrorListener != null) {
                requestErrorListener.onError(config);
            }
        }
    }

    /**
     * Returns the use case's only output surface, or null when it has none; more than one fails
     * the checkArgument. Preview use cases take their surfaces from data.getSurfaces(), all others
     * from the process result.
     */
    public static Surface2 findSingleOutput( UseCase useCase) {
        List outputSurfaces;
        if (useCase instanceof PreviewUseCase) {
            outputSurfaces = useCase.data.getSurfaces();
        } else {
            UseCaseData surfaceGroup = useCase.data;
            outputSurfaces = Collections.unmodifiableList(surfaceGroup.processResult.surfaces);
        }
        Checks.checkArgument(null, outputSurfaces.size() <= 1);
        return outputSurfaces.size() == 1 ? (Surface2) outputSurfaces.get(0) : null;
    }

    /**
     * Throws NullPointerException for a use case that has no flag, that is, one not given to the
     * constructor.
     */
    public final boolean isActive( UseCase use_case) {
        Boolean bool = (Boolean) this.activeFlags.get(use_case);
        Objects.requireNonNull(bool);
        return bool;
    }

    /**
     * Re-sends the surface for an active use case without changing its flag; an inactive one, or
     * one without an output, is left alone. A surface request must already be registered, even
     * when the use case is inactive.
     */
    @Override
    public final void resume( UseCase useCase) {
        ThreadUtil.checkMainThread();
        Disposable einfo = (Disposable) this.surfaceRequests.get(useCase);
        Objects.requireNonNull(einfo);
        if (isActive(useCase)) {
            Surface2 output = findSingleOutput(useCase);
            if (output != null) {
                UseCaseData useCaseData = useCase.data;
                startRequest(einfo, output, useCaseData);
            }
        }
    }

    @Override
    public final void activate( UseCase use_case) {
        ThreadUtil.checkMainThread();
        if (!isActive(use_case)) {
            // The flag is set before the output check, so a use case with no output still counts
            // as active for later calls.
            this.activeFlags.put(use_case, true);
            Surface2 output = findSingleOutput(use_case);
            if (output == null) {
                return;
            }
            // The request is looked up only once an output exists, so a missing request fails only
            // in that case.
            Disposable einfo = (Disposable) this.surfaceRequests.get(use_case);
            Objects.requireNonNull(einfo);
            UseCaseData config = use_case.data;
            startRequest(einfo, output, config);
        }
    }

    @Override
    public final void deactivate( UseCase useCase) {
        ThreadUtil.checkMainThread();
        if (!isActive(useCase)) {
            return;
        }
        // Cleared before stopping, so a second deactivate returns early instead of stopping the
        // consumer again.
        this.activeFlags.put(useCase, false);
        Disposable einfo = (Disposable) this.surfaceRequests.get(useCase);
        Objects.requireNonNull(einfo);
        ThreadUtil.checkMainThread();
        einfo.checkNotClosed();
        ConsumerState einfo1 = einfo.consumer;
        einfo1.stop();
    }

    @Override
    public final void restart( UseCase useCase) {
        ThreadUtil.checkMainThread();
        if (!isActive(useCase)) {
            return;
        }
        Disposable einfo = (Disposable) this.surfaceRequests.get(useCase);
        Objects.requireNonNull(einfo);
        Surface2 output = findSingleOutput(useCase);
        // An active use case that has lost its output has its consumer stopped while its flag
        // stays true.
        if (output != null) {

            UseCaseData config = useCase.data;
            startRequest(einfo, output, config);
        } else {
            ThreadUtil.checkMainThread();
            einfo.checkNotClosed();
            ConsumerState einfo1 = einfo.consumer;
            einfo1.stop();
        }
    }

    /**
     * Resolves crop, output size, rotation and mirror flag for one use case from the request
     * surface. Requires a configMap entry and a controller for the use case, and overwrites that
     * controller's sensorRotation. Each call draws a new random UUID, so two calls for the same
     * use case yield different ids.
     */
    public final OutputConfig createOutputConfig( UseCase useCase, SizeResolver supportedSizes, 
                                                 PaneHost cameraInfo, 
                                                 Disposable surface,

                                                 int keyframeIntervalSec, boolean reverseSorted) {
        // Rotation of the cameraInfo argument's pane for keyframeIntervalSec; it is subtracted
        // when the output rotation is computed.
        int sensorRotationView = cameraInfo.createSecondaryPane().getRotationFor(keyframeIntervalSec);
        Matrix matrix = surface.transform;

        // Two direction vectors, (0,1) and (1,0); mapVectors applies the matrix without its
        // translation.
        float[] fArr = new float[]{0.0f, 1.0f, 1.0f, 0.0f};
        matrix.mapVectors(fArr);


        // The sign of the angle between the mapped axis vectors tells whether the transform mirrors the image.
        float f = fArr[0];
        float f2 = fArr[1];
        float f3 = fArr[2];
        float f4 = fArr[3];
        double length = Math.sqrt(f2 * f2 + f * f) * Math.sqrt(f4 * f4 + f3 * f3);
        // Example: the identity keeps (0,1) and (1,0), so the cross term is 0*0-1*1 = -1, the dot
        // is 0, atan2 gives -90 and isMirror is false; a horizontal flip maps (1,0) to (-1,0), the
        // cross becomes +1, the angle +90 and isMirror true.
        boolean isMirror = ((float) Math.toDegrees(Math.atan2((f * f4 - f2 * f3) / length, (f2 * f4 + f * f3) / length))) > 0.0f;
        Rect cropRect = surface.cropRect;

        UseCaseConfig useCaseConfig = (UseCaseConfig) this.configMap.get(useCase);
        Objects.requireNonNull(useCaseConfig);

        Matrix matrix1 = surface.transform;
        float[] fArr1 = new float[9];
        matrix1.getValues(fArr1);
        float f5 = fArr1[0];
        float f6 = fArr1[3];
        // getValues index 0 is the x scale and 3 the y skew, so atan2 gives the rotation in
        // radians and the constant turns it into degrees; a 90-degree rotation has scale 0 and
        // skew 1, giving 90.
        double round = Math.round(Math.atan2(f6, f5) * 57.29577951308232d);
        int i = (int) round;
        int inputToOutputDegrees = SizeUtil.normalizeAngle(i);

        boolean isSwap = false;
        if (SizeUtil.isSwapped(inputToOutputDegrees)) {
            // Swapping x and y transposes the rect: left 10, top 20, right 110, bottom 220
            // (100x200) becomes 20, 10, 220, 110 (200x100), so sizes are matched in the rotated
            // orientation.
            cropRect = new Rect(cropRect.top, cropRect.left, cropRect.bottom, cropRect.right);
            isSwap = true;
        }

        Size maxBySize;


        // Here the crop rect is kept; the output size is the first computed crop, in
        // supported-size order, that isBetter does not rank above the crop size, or the crop size
        // itself when none qualifies.
        if (reverseSorted) {
            Size cropSize = SizeUtil.toSize(cropRect);
            maxBySize = cropSize;
            List supportedSizes1 = supportedSizes.getSupportedSizes(useCaseConfig);
            Iterator it = supportedSizes1.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Size computeCrop = SizeUtil.toSize(SizeResolver.computeCrop((Size) it.next(), cropSize));
                if (!SizeResolver.isBetter(computeCrop, cropSize)) {
                    maxBySize = computeCrop;
                    break;
                }
            }
        } else {
            Size outSize = SizeUtil.toSize(cropRect);
            List supportedSizes2 = supportedSizes.getSupportedSizes(useCaseConfig);
            Iterator it2 = supportedSizes2.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    // No size passed the ratio check: take the first size that is not better than the crop.
                    maxBySize = outSize;
                    Iterator it3 = supportedSizes2.iterator();
                    while (it3.hasNext()) {
                        Size candidate = (Size) it3.next();
                        if (!SizeResolver.isBetter(candidate, outSize)) {
                            maxBySize = candidate;
                            break;
                        }
                    }
                    break;
                }
                Size next = (Size) it2.next();
                // The ratio depends only on outSize: FIRST_RATIO if it matches, else SECOND_RATIO
                // if that matches, else a fallback derived from outSize.
                Rational rational = RationalUtil.FIRST_RATIO;
                if (!RationalUtil.matches(rational, outSize)) {

                    Rational rational2 = RationalUtil.SECOND_RATIO;
                    if (!RationalUtil.matches(rational2, outSize)) {
                        rational = SizeResolver.fallbackRatio(outSize);
                    } else {
                        rational = rational2;
                    }
                }
                // Sizes supported for that ratio or ranked better than the crop are skipped; the
                // first remaining one becomes the output size.
                if (supportedSizes.isSupported(rational, next) || SizeResolver.isBetter(next, outSize)) {
                    continue;
                }
                maxBySize = next;
                break;
            }
            // The crop is recomputed from the crop size and the chosen output size, replacing the
            // request's crop.
            Rect computeCrop2 = SizeResolver.computeCrop(outSize, maxBySize);
            cropRect = computeCrop2;
        }
        Pair computeCrop3 = new Pair(cropRect, maxBySize);

        Rect cropRect1 = (Rect) computeCrop3.first;
        Size outputSize = (Size) computeCrop3.second;
        // Undoes the earlier swap so crop and size return to the request's orientation, e.g. a
        // 1920x1080 output becomes 1080x1920.
        if (isSwap) {
            outputSize = new Size(outputSize.getHeight(), outputSize.getWidth());
            cropRect1 = new Rect(cropRect1.top, cropRect1.left, cropRect1.bottom, cropRect1.right);
        }
        Pair pairCropRect = new Pair(cropRect1, outputSize);
        Rect cropRect2 = (Rect) pairCropRect.first;
        Size outputSize2 = (Size) pairCropRect.second;


        // Target rotation from the use case config, 0 when unset; it is resolved against the
        // cameraInfo field, not the argument.
        int virtualRotation = ((ImageConfigKeys) useCase.config).getTargetRotation(0);



        int obIndex = this.cameraInfo.createSecondaryPane().getRotationFor(virtualRotation);

        UseCaseConfigState obState = (UseCaseConfigState) this.controllers.get(useCase);
        Objects.requireNonNull(obState);
        obState.state.sensorRotation = obIndex;


        // Example: resolved rotation 90, surface rotation 0 and view rotation 90 give
        // normalizeAngle(0).
        int outputRotation = SizeUtil.normalizeAngle((obIndex + surface.rotation) - sensorRotationView);


        UUID uniqueId = UUID.randomUUID();
        // Order and range limit are picked by use case type, with CameraBinding tested before
        // PreviewUseCase.
        int outputOrder = useCase instanceof CameraBinding ? 1 : useCase instanceof PreviewUseCase ? 4 : 2;
        int outputRangeLimit = useCase instanceof PreviewUseCase ? 256 : 34;

        Size rotatedSize = SizeUtil.rotateSize(outputSize2, outputRotation);

        boolean mirrorMode = useCase.isMirrored(cameraInfo);

        // The two mirror flags combine by XOR: a transform that mirrors plus a use case that
        // mirrors gives false, as the flips cancel.
        return new OutputConfig(
                uniqueId,
                outputOrder,
                outputRangeLimit,
                cropRect2,
                rotatedSize,
                outputRotation,
                isMirror ^ mirrorMode);
    }

    /**
     * Replaces every surface request: a use case missing from the argument loses its request, so
     * resume on it then throws at requireNonNull, as do the other lifecycle methods once they
     * reach the lookup.
     */
    public final void updateStates( HashMap requests) {
        this.surfaceRequests.clear();
        this.surfaceRequests.putAll(requests);
        for (Map.Entry entry : (Set<Map.Entry>) this.surfaceRequests.entrySet()) {
            UseCase use_case = (UseCase) entry.getKey();
            Disposable einfo = (Disposable) entry.getValue();
            use_case.setCropRect(einfo.cropRect);
            UseCaseConfig mergedConfig = einfo.config;
            Matrix transformation = einfo.transform;
            use_case.setTransform(transformation);
            use_case.mergedConfig = use_case.mergeConfig(mergedConfig, null);
            // Crop, transform and merged config are set first, so the use case sees the new values
            // when it is notified.
            use_case.onStateUpdated();
        }
    }
}
