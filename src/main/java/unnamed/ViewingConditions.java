/*
 * Computes once, at class load, a single shared set of colour-appearance viewing conditions in the
 * manner of the CAM16 model. It uses ColorUtils' background luminance, white point and adaptation
 * matrix. The static block transforms the white point through the matrix and derives the
 * adaptation degree, per-channel factors, luminance level, background ratio and induction. The
 * adapted white responses then give the achromatic response. Callers read DEFAULT_CONDITIONS, and
 * the constructor only stores values.
 */
package unnamed;

public final class ViewingConditions {
    public static final ViewingConditions DEFAULT_CONDITIONS;
    public final float backgroundRatio;
    public final float achromaticResponse;
    public final float brightnessInduction;
    public final float chromaticInduction;
    public final float impact;
    public final float chromaticity;
    public final float[] rgbFactors;
    public final float luminanceFactor;
    public final float adaptingFactorRoot;
    public final float baseExponential;

    static {
        float adaptingLuminance = (float) ((ColorUtils.backgroundLuminance() * 63.66197723675813d) / 100.0d);
        float[] whitePoint = ColorUtils.whitePoint;
        float[] firstRow = ColorUtils.adaptationMatrix[0];
        // Each matrix row dotted with the white point gives that channel's white response, for
        // example redWhite = row0[0]·X + row0[1]·Y + row0[2]·Z.
        float redPartial = firstRow[0] * whitePoint[0];
        float whiteY = whitePoint[1];
        float redSum = redPartial + firstRow[1] * whiteY;
        float whiteZ = whitePoint[2];
        float redWhite = redSum + firstRow[2] * whiteZ;
        float[] secondRow = ColorUtils.adaptationMatrix[1];
        float greenPartial = secondRow[0] * whitePoint[0];
        float greenSum = greenPartial + secondRow[1] * whiteY;
        float greenWhite = greenSum + secondRow[2] * whiteZ;
        float[] thirdRow = ColorUtils.adaptationMatrix[2];
        float bluePartial = thirdRow[0] * whitePoint[0];
        float blueSum = bluePartial + thirdRow[1] * whiteY;
        float blueWhite = blueSum + thirdRow[2] * whiteZ;
        // degree of adaptation, clamped to [0, 1]
        float discount = 1.0f - (0.2777778f * ((float) Math.exp(((-adaptingLuminance) - 42.0f) / 92.0f)));
        if (discount > 1.0f) {
            discount = 1.0f;
        } else if (discount < 0.0f) {
            discount = 0.0f;
        }
        // Each factor is discount·100/channelWhite + 1 − discount. A discount of 1 gives
        // 100/white, and a discount of 0 gives exactly 1.
        float[] factors = {(((100.0f / redWhite) * discount) + 1.0f) - discount, (((100.0f / greenWhite) * discount) + 1.0f) - discount, (((100.0f / blueWhite) * discount) + 1.0f) - discount};
        // As adaptingLuminance grows, k and its fourth power fall toward 0. luminanceLevel then
        // approaches 0.1·cbrt(5·luminance).
        float k = 1.0f / ((5.0f * adaptingLuminance) + 1.0f);
        float kFourth = k * k * k * k;
        float kFourthComplement = 1.0f - kFourth;
        float luminanceLevel = (kFourth * adaptingLuminance) + (0.1f * kFourthComplement * kFourthComplement * ((float) Math.cbrt(5.0d * adaptingLuminance)));
        float ratio = ColorUtils.backgroundLuminance() / whitePoint[1];
        // With ratio = background luminance / white Y, a ratio of 1 gives exponentBase 2.48 and
        // induction 0.725. induction is used for both brightness and chromatic induction.
        float exponentBase = ((float) Math.sqrt(ratio)) + 1.48f;
        float induction = 0.725f / ((float) Math.pow(ratio, 0.2d));
        // Each adapted white response is (factor·level·white/100)^0.42. It is then compressed as
        // 400x/(x + 27.13) on the next line.
        float[] adapted = {(float) Math.pow(((factors[0] * luminanceLevel) * redWhite) / 100.0d, 0.42d), (float) Math.pow(((factors[1] * luminanceLevel) * greenWhite) / 100.0d, 0.42d), (float) Math.pow(((factors[2] * luminanceLevel) * blueWhite) / 100.0d, 0.42d)};
        float[] responses = {(400.0f * adapted[0]) / (adapted[0] + 27.13f), (400.0f * adapted[1]) / (adapted[1] + 27.13f), (400.0f * adapted[2]) / (adapted[2] + 27.13f)};
        // achromaticResponse is (2·R + G + 0.05·B)·induction. impact and chromaticity are fixed at
        // 0.69 and 1.0, and adaptingFactorRoot is luminanceLevel^0.25.
        DEFAULT_CONDITIONS = new ViewingConditions(ratio, ((responses[2] * 0.05f) + ((responses[0] * 2.0f) + responses[1])) * induction, induction, induction, 0.69f, 1.0f, factors, luminanceLevel, (float) Math.pow(luminanceLevel, 0.25d), exponentBase);
    }

    /**
     * Stores the arguments as given. The rgbFactors array is assigned directly, so the caller's
     * array and this field are the same object.
     */
    public ViewingConditions(float backgroundRatio, float achromaticResponse, float brightnessInduction, float chromaticInduction, float impact, float chromaticity, float[] rgbFactors, float luminanceFactor, float adaptingFactorRoot, float baseExponential) {
        this.backgroundRatio = backgroundRatio;
        this.achromaticResponse = achromaticResponse;
        this.brightnessInduction = brightnessInduction;
        this.chromaticInduction = chromaticInduction;
        this.impact = impact;
        this.chromaticity = chromaticity;
        this.rgbFactors = rgbFactors;
        this.luminanceFactor = luminanceFactor;
        this.adaptingFactorRoot = adaptingFactorRoot;
        this.baseExponential = baseExponential;
    }
}
