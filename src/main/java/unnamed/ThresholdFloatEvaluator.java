/*
 * Float animation evaluator that interpolates through floatEvaluator and flattens small results to
 * zero.
 */
package unnamed;

import android.animation.FloatEvaluator;
import android.animation.TypeEvaluator;

public final class ThresholdFloatEvaluator implements TypeEvaluator {
    public FloatEvaluator floatEvaluator;

    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        float start = (Float)startValue;
        float end = (Float)endValue;
        float value = this.floatEvaluator.evaluate(fraction, start, end);
        // Results below 0.1, negatives too, become 0: from 1 to 0 at fraction 0.95, 0.05 comes
        // back as 0.
        return value < 0.1F ? 0.0F : value;
    }
}
