// Stand-in for AndroidX ColorUtils under the name some callers use: withAlpha is ColorUtils2's.
package unnamed;

public abstract class ColorMath extends ColorUtils2 {
}
