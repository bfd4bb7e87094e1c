// Stand-in for AndroidX Core window insets: only the members this project calls.
package unnamed;

import android.view.animation.Interpolator;

/** An insets animation of the given types: its progress and duration. */
public final class InsetsAnimation {
    public final Impl impl;

    public InsetsAnimation(int types, Interpolator interpolator, long durationMillis) {
        this.impl = new Impl(types, interpolator, durationMillis);
    }

    public static final class Impl {
        public final int types;
        public final Interpolator interpolator;
        public final long durationMillis;
        public float fraction;

        public Impl(int types, Interpolator interpolator, long durationMillis) {
            this.types = types;
            this.interpolator = interpolator;
            this.durationMillis = durationMillis;
        }

        public void setFraction(float fraction) {
            this.fraction = fraction;
        }

        public long getDurationMillis() {
            return this.durationMillis;
        }

        public float getInterpolatedFraction() {
            return this.interpolator != null ? this.interpolator.getInterpolation(this.fraction) : this.fraction;
        }
    }
}
