/*
 * Holds an id, a duration and a raw float progress set through setValue, and maps that progress
 * through the optional interpolator when it is read.
 */
package unnamed;

import android.view.animation.Interpolator;

public abstract class InterpolatedValue {
  public final long duration;
  public final Interpolator interpolator;
  public final int id;
  public float value;

  public InterpolatedValue(final int id, final Interpolator interpolator, final long duration) {
    this.id = id;
    this.interpolator = interpolator;
    this.duration = duration;
  }

  public long getDuration() {
    return this.duration;
  }

  public float getInterpolatedValue() {
    final float value = this.value;
    final Interpolator interpolator = this.interpolator;
    // With no interpolator, the raw value is returned unchanged.
    return (interpolator != null) ? interpolator.getInterpolation(value) : value;
  }

  public int getId() {
    return this.id;
  }

  public void setValue(final float value) {
    this.value = value;
  }
}
