// Stand-in for AndroidX core's CAM16 color (hue, chroma, lightness and the CAM16-UCS coordinates): only the members this project calls.
package unnamed;

import android.graphics.Color;

public final class Cam16Color {
    public static final float[][] CAM16RGB_TO_XYZ = {
            {1.86206786f, -1.01125463f, 0.14918677f},
            {0.38752654f, 0.62144744f, -0.00897398f},
            {-0.01584150f, -0.03412294f, 1.04996444f}};

    public final float hue;
    public final float chroma;
    public final float lightness;
    public final float jStar;
    public final float aStar;
    public final float bStar;

    public Cam16Color(float hue, float chroma, float lightness, float jStar, float aStar, float bStar) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.jStar = jStar;
        this.aStar = aStar;
        this.bStar = bStar;
    }

    /** The color seen under the default viewing conditions. */
    public static Cam16Color fromInt(int argb) {
        ViewingConditions vc = ViewingConditions.DEFAULT_CONDITIONS;
        float red = ColorUtils.linearized(Color.red(argb));
        float green = ColorUtils.linearized(Color.green(argb));
        float blue = ColorUtils.linearized(Color.blue(argb));
        float[][] toXyz = ColorUtils.srgbToXyz;
        float x = red * toXyz[0][0] + green * toXyz[0][1] + blue * toXyz[0][2];
        float y = red * toXyz[1][0] + green * toXyz[1][1] + blue * toXyz[1][2];
        float z = red * toXyz[2][0] + green * toXyz[2][1] + blue * toXyz[2][2];
        float[][] matrix = ColorUtils.adaptationMatrix;
        float[] rgbD = vc.rgbFactors;
        float[] adapted = new float[3];
        for (int i = 0; i < 3; i++) {
            float discounted = rgbD[i] * (x * matrix[i][0] + y * matrix[i][1] + z * matrix[i][2]);
            float af = (float) Math.pow(vc.luminanceFactor * Math.abs(discounted) / 100.0d, 0.42d);
            adapted[i] = Math.signum(discounted) * 400.0f * af / (af + 27.13f);
        }
        float rA = adapted[0];
        float gA = adapted[1];
        float bA = adapted[2];
        float a = (11.0f * rA - 12.0f * gA + bA) / 11.0f;
        float b = (rA + gA - 2.0f * bA) / 9.0f;
        float u = (20.0f * rA + 20.0f * gA + 21.0f * bA) / 20.0f;
        float p2 = (40.0f * rA + 20.0f * gA + bA) / 20.0f;
        float degrees = (float) Math.atan2(b, a) * 180.0f / (float) Math.PI;
        float hue = degrees < 0.0f ? degrees + 360.0f : degrees >= 360.0f ? degrees - 360.0f : degrees;
        float ac = p2 * vc.brightnessInduction;
        float j = 100.0f * (float) Math.pow(ac / vc.achromaticResponse, vc.impact * vc.baseExponential);
        float huePrime = hue < 20.14f ? hue + 360.0f : hue;
        float eHue = 0.25f * (float) (Math.cos(huePrime * Math.PI / 180.0d + 2.0d) + 3.8d);
        float p1 = 50000.0f / 13.0f * eHue * vc.chromaticity * vc.chromaticInduction;
        float t = p1 * (float) Math.sqrt(a * a + b * b) / (u + 0.305f);
        float alpha = (float) Math.pow(t, 0.9d) * (float) Math.pow(1.64d - Math.pow(0.29d, vc.backgroundRatio), 0.73d);
        float c = alpha * (float) Math.sqrt(j / 100.0d);
        return withUcs(hue, c, j, vc);
    }

    /** The color with lightness j, chroma c and hue h under the default viewing conditions. */
    public static Cam16Color fromJch(float j, float c, float h) {
        return withUcs(h, c, j, ViewingConditions.DEFAULT_CONDITIONS);
    }

    private static Cam16Color withUcs(float hue, float c, float j, ViewingConditions vc) {
        float m = c * vc.adaptingFactorRoot;
        float hueRadians = hue * (float) Math.PI / 180.0f;
        float jStar = (1.0f + 100.0f * 0.007f) * j / (1.0f + 0.007f * j);
        float mStar = 1.0f / 0.0228f * (float) Math.log(1.0d + 0.0228d * m);
        return new Cam16Color(hue, c, j, jStar, mStar * (float) Math.cos(hueRadians), mStar * (float) Math.sin(hueRadians));
    }

    /** The sRGB color this appearance gives under vc. */
    public final int toInt(ViewingConditions vc) {
        float alpha = (this.chroma == 0.0f || this.lightness == 0.0f) ? 0.0f : this.chroma / (float) Math.sqrt(this.lightness / 100.0d);
        float t = (float) Math.pow(alpha / Math.pow(1.64d - Math.pow(0.29d, vc.backgroundRatio), 0.73d), 1.0d / 0.9d);
        float hRad = this.hue * (float) Math.PI / 180.0f;
        float eHue = 0.25f * (float) (Math.cos(hRad + 2.0d) + 3.8d);
        float ac = vc.achromaticResponse * (float) Math.pow(this.lightness / 100.0d, 1.0d / vc.impact / vc.baseExponential);
        float p1 = eHue * (50000.0f / 13.0f) * vc.chromaticity * vc.chromaticInduction;
        float p2 = ac / vc.brightnessInduction;
        float hSin = (float) Math.sin(hRad);
        float hCos = (float) Math.cos(hRad);
        float gamma = 23.0f * (p2 + 0.305f) * t / (23.0f * p1 + 11.0f * t * hCos + 108.0f * t * hSin);
        float a = gamma * hCos;
        float b = gamma * hSin;
        float[] adapted = {
                (460.0f * p2 + 451.0f * a + 288.0f * b) / 1403.0f,
                (460.0f * p2 - 891.0f * a - 261.0f * b) / 1403.0f,
                (460.0f * p2 - 220.0f * a - 6300.0f * b) / 1403.0f};
        float[] rgbF = new float[3];
        for (int i = 0; i < 3; i++) {
            float base = (float) Math.max(0.0d, 27.13d * Math.abs(adapted[i]) / (400.0d - Math.abs(adapted[i])));
            rgbF[i] = Math.signum(adapted[i]) * (100.0f / vc.luminanceFactor) * (float) Math.pow(base, 1.0d / 0.42d) / vc.rgbFactors[i];
        }
        float[][] m = CAM16RGB_TO_XYZ;
        double x = rgbF[0] * m[0][0] + rgbF[1] * m[0][1] + rgbF[2] * m[0][2];
        double y = rgbF[0] * m[1][0] + rgbF[1] * m[1][1] + rgbF[2] * m[1][2];
        double z = rgbF[0] * m[2][0] + rgbF[1] * m[2][1] + rgbF[2] * m[2][2];
        return Color.rgb(channel((x * 3.2406d + y * -1.5372d + z * -0.4986d) / 100.0d),
                channel((x * -0.9689d + y * 1.8758d + z * 0.0415d) / 100.0d),
                channel((x * 0.0557d + y * -0.2040d + z * 1.0570d) / 100.0d));
    }

    private static int channel(double linear) {
        double encoded = linear > 0.0031308d ? 1.055d * Math.pow(linear, 1.0d / 2.4d) - 0.055d : 12.92d * linear;
        return Math.max(0, Math.min(255, (int) Math.round(encoded * 255.0d)));
    }
}
