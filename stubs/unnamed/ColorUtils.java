// Stand-in for AndroidX core's CAM16 colour helpers (CamUtils): only the members this project calls.
package unnamed;

public final class ColorUtils {
    /** The D65 white point, in XYZ. */
    public static final float[] whitePoint = {95.047f, 100.0f, 108.883f};
    /** XYZ to CAM16 cone responses. */
    public static final float[][] adaptationMatrix = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}};
    /** Linear sRGB to XYZ. */
    public static final float[][] srgbToXyz = {
            {0.41233895f, 0.35762064f, 0.18051042f},
            {0.2126f, 0.7152f, 0.0722f},
            {0.01932141f, 0.11916382f, 0.95034478f}};

    private ColorUtils() {
    }

    /** Y of a mid-grey background, L* 50. */
    public static float backgroundLuminance() {
        return yFromLStar(50.0f);
    }

    public static float yFromLStar(float lStar) {
        if (lStar > 8.0f) return (float) Math.pow((lStar + 16.0d) / 116.0d, 3.0d) * 100.0f;
        return lStar / (24389.0f / 27.0f) * 100.0f;
    }

    /** One 0..255 sRGB channel, linearised to 0..100. */
    public static float linearized(int channel) {
        float normalized = channel / 255.0f;
        if (normalized <= 0.04045f) return normalized / 12.92f * 100.0f;
        return (float) Math.pow((normalized + 0.055f) / 1.055f, 2.4f) * 100.0f;
    }

    /** The grey of the given L*. */
    public static int lstarToInt(float lStar) {
        if (lStar < 1.0f) return 0xff000000;
        if (lStar > 99.0f) return 0xffffffff;
        float e = 216.0f / 24389.0f;
        float kappa = 24389.0f / 27.0f;
        float f = (lStar + 16.0f) / 116.0f;
        boolean cubeExceedsEpsilon = f * f * f > e;
        float y = lStar > 8.0f ? f * f * f : lStar / kappa;
        float xz = cubeExceedsEpsilon ? f * f * f : (116.0f * f - 16.0f) / kappa;
        return ColorUtils2.xyzToColor(xz * whitePoint[0], y * whitePoint[1], xz * whitePoint[2]);
    }
}
