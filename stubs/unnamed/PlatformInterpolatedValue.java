// Stand-in for the API 30 insets-animation value (it reads and drives the platform WindowInsetsAnimation): only the members this project calls.
package unnamed;

import android.view.WindowInsetsAnimation;

public final class PlatformInterpolatedValue extends InterpolatedValue {
    public final WindowInsetsAnimation animation;

    public PlatformInterpolatedValue(WindowInsetsAnimation animation) {
        super(animation.getTypeMask(), animation.getInterpolator(), animation.getDurationMillis());
        this.animation = animation;
    }

    @Override
    public long getDuration() {
        return animation.getDurationMillis();
    }

    @Override
    public float getInterpolatedValue() {
        return animation.getInterpolatedFraction();
    }

    @Override
    public int getId() {
        return animation.getTypeMask();
    }

    @Override
    public void setValue(float value) {
        animation.setFraction(value);
    }
}
