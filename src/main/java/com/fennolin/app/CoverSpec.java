package com.fennolin.app;

/**
 * How a cover photo is drawn: FILL crops the rotated photo to the fractions srcLeft..srcRight and
 * srcTop..srcBottom; FIT shows all of it. rotationDeg turns the photo first.
 */
public final class CoverSpec {
    public enum Mode { FILL, FIT }

    public static final CoverSpec DEFAULT = new CoverSpec(Mode.FILL, 0f, 0f, 1f, 1f, 0);

    public final Mode mode;
    public final float srcLeft;
    public final float srcTop;
    public final float srcRight;
    public final float srcBottom;
    public final int rotationDeg;

    public CoverSpec(Mode mode, float srcLeft, float srcTop, float srcRight, float srcBottom, int rotationDeg) {
        this.mode = mode;
        this.srcLeft = srcLeft;
        this.srcTop = srcTop;
        this.srcRight = srcRight;
        this.srcBottom = srcBottom;
        this.rotationDeg = rotationDeg;
    }

    public CoverSpec withMode(Mode newMode) {
        return new CoverSpec(newMode, srcLeft, srcTop, srcRight, srcBottom, rotationDeg);
    }

    public boolean isDefault() {
        return mode == DEFAULT.mode && srcLeft == 0f && srcTop == 0f && srcRight == 1f && srcBottom == 1f && rotationDeg == 0;
    }
}
