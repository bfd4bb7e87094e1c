package unnamed;

import android.graphics.Color;

/** A set of color-related utility methods, building upon those available in {@code Color}. */
public abstract class ColorUtils2 {

  public static final ThreadLocal<double[]> threadLocal = new ThreadLocal<>();

  public static int xyzToColor(double x, double y, double z) {
    // Expects XYZ on a 0-100 scale, hence the division by 100 into linear RGB.
    double rr = 3.2406 * x + -1.5372 * y + -0.4986 * z;
    rr /= 100;
    double gg = -0.9689 * x + 1.8758 * y + 0.0415 * z;
    gg /= 100;
    double bb = 0.0557 * x + -0.204 * y + 1.057 * z;
    bb /= 100;

    // The red, green, and blue values at this point correspond to a "linear RGB" color space.
    // Gamma-correct them to sRGB.
    rr = rr > 0.0031308 ? 1.055 * Math.pow(rr, 1 / 2.4) - 0.055 : rr * 12.92;
    gg = gg > 0.0031308 ? 1.055 * Math.pow(gg, 1 / 2.4) - 0.055 : gg * 12.92;
    bb = bb > 0.0031308 ? 1.055 * Math.pow(bb, 1 / 2.4) - 0.055 : bb * 12.92;

    // Now that we converted XYZ to sRGB, convert it to RGB color
    // values ranging from 0 to 255.
    int r = (int) Math.round(rr * 255);
    // Out-of-gamut input produces channels outside 0..255, so each channel is clamped.
    r = r < 0 ? 0 : Math.min(r, 255);
    int g = (int) Math.round(gg * 255);
    g = g < 0 ? 0 : Math.min(g, 255);
    int b = (int) Math.round(bb * 255);
    b = b < 0 ? 0 : Math.min(b, 255);

    return Color.rgb(r, g, b);
  }

  public static int compositeColors(int foreground, int background) {
    int backgroundAlpha = Color.alpha(background);
    int foregroundAlpha = Color.alpha(foreground);
    // Alpha: a = 255 - (255-fa)(255-ba)/255. Two alphas of 128 give 255 - 127*127/255 = 192. An
    // opaque layer always gives 255.
    int a = 0xFF - (0xFF - foregroundAlpha) * (0xFF - backgroundAlpha) / 0xFF;
    int r = compositeChannel(Color.red(foreground), foregroundAlpha,
        Color.red(background), backgroundAlpha, a);
    int g = compositeChannel(Color.green(foreground), foregroundAlpha,
        Color.green(background), backgroundAlpha, a);
    int b = compositeChannel(Color.blue(foreground), foregroundAlpha,
        Color.blue(background), backgroundAlpha, a);
    return Color.argb(a, r, g, b);
  }

  public static int compositeChannel(int foregroundChannel, int foregroundAlpha,
      int backgroundChannel, int backgroundAlpha, int compositeAlpha) {
    // Composite alpha is 0 only when both colours are fully transparent, so returning 0 avoids
    // dividing by zero.
    if (compositeAlpha != 0) {
      return (
          (0xFF - foregroundAlpha) * (backgroundChannel * backgroundAlpha)
              + foregroundChannel * 0xFF * foregroundAlpha)
          / (compositeAlpha * 0xFF);
    }
    return 0;
  }

  /**
   * Returns a new color that matches {@code color}, but has the alpha specified by {@code alpha}.
   */
  public static int withAlpha(int color, int alpha) {
    // After reporting, an out-of-range alpha yields 0, which is transparent black.
    if (alpha < 0 || alpha > 255) {
      Assertions.fail("alpha must be between 0 and 255.");
      return 0;
    }
    return (alpha << 24) | (color & 0x00ffffff);
  }
}
