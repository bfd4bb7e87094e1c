// Stand-in for CameraX's use case: only the members this project calls.
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;

/**
 * Holds the configs, session data, crop rect and transform a camera sets on it. No camera device
 * stands behind it, so nothing is streamed.
 */
public abstract class UseCase {
    public UseCaseConfig config;
    public UseCaseConfig mergedConfig;
    public UseCaseData data;
    public Rect cropRect;
    public Matrix transform = new Matrix();
    public boolean mirrored;

    /**
     * The config this use case was built with; the factory gives none of its own.
     */
    public UseCaseConfig createDefaultConfig(boolean applyDefaults, CameraPolicy factory) {
        return this.config;
    }

    /**
     * The extended config wins over the default one where both are given.
     */
    public UseCaseConfig buildConfig(SecondaryPane cameraInfo, UseCaseConfig extendedConfig, UseCaseConfig defaultConfig) {
        return mergeConfig(extendedConfig, defaultConfig);
    }

    /**
     * Unlike CameraX, which merges the two option by option, this returns one config whole, and
     * gives the default only when the extended config is null.
     */
    public UseCaseConfig mergeConfig(UseCaseConfig extendedConfig, UseCaseConfig defaultConfig) {
        return extendedConfig != null ? extendedConfig : defaultConfig;
    }

    public void setCropRect(Rect cropRect) {
        this.cropRect = cropRect;
    }

    public void setTransform(Matrix transform) {
        this.transform = new Matrix(transform);
    }

    public void onStateUpdated() {
    }

    public boolean isMirrored(PaneHost camera) {
        return this.mirrored;
    }
}
