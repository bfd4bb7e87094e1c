/*
 * Checkbox that can tint its button from theme colors. setUseMaterialThemeColors applies a lazily
 * built ColorStateList or clears the tint. onAttachedToWindow reapplies the theme tint if the flag
 * is set but no tint is present.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.fennolin.app.R;

public final class ThemedCheckBox extends BaseCheckBox {

  /**
   * Rows are matched in order and the first match wins. A negative attribute means that state must
   * be absent. Row order: enabled and checked, enabled and unchecked, disabled and checked,
   * disabled and unchecked.
   */
  public static final int[][] STATE_COLORS =
      new int[][] {
        new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked},
      };
  public boolean useMaterialThemeColors;
  public ColorStateList materialTintList;

  public ThemedCheckBox(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    // A tint set explicitly before attachment is kept.
    if (useMaterialThemeColors && getButtonTintList() == null) {
      setUseMaterialThemeColors(true);
    }
  }

  public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
    this.useMaterialThemeColors = useMaterialThemeColors;
    if (useMaterialThemeColors) {
      setButtonTintList(getMaterialThemeColorsTintList());
    } else {
      setButtonTintList(null);
    }
  }

  /**
   * Resolved once per view and cached; later calls return the same list.
   */
  private ColorStateList getMaterialThemeColorsTintList() {
    if (materialTintList == null) {
      int[] colors = new int[STATE_COLORS.length];
      int colorControlActivated = ColorResolver.resolve(this, R.attr.colorControlActivated);
      int colorOnSurface = ColorResolver.resolve(this, R.attr.colorOnSurface);
      int colorSurface = ColorResolver.resolve(this, R.attr.colorSurface);

      // Checked and enabled uses colorControlActivated at full strength over the surface color.
      colors[0] = ColorResolver.layer(colorSurface, colorControlActivated, 1f);
      // Unchecked and enabled uses colorOnSurface at 0.54 over the surface color.
      colors[1] = ColorResolver.layer(colorSurface, colorOnSurface,
              0.54f);
      // Both disabled rows use colorOnSurface at 0.38 over the surface color, whether checked or
      // not.
      colors[2] = ColorResolver.layer(colorSurface, colorOnSurface,
              0.38f);
      colors[3] = ColorResolver.layer(colorSurface, colorOnSurface,
              0.38f);

      materialTintList = new ColorStateList(STATE_COLORS, colors);
    }
    return materialTintList;
  }
}
