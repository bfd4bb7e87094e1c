/*
 * Adapts a ComponentActivity to Invokable. Each invoke() calls reportFullyDrawn on the stored
 * activity and returns null.
 */
package unnamed;

import androidx.activity.ComponentActivity;

/**
 * Direct delegate to {@link ComponentActivity#reportFullyDrawn()}.
 */
public final class FullyDrawnReporter implements Invokable {
    public final ComponentActivity activity;

    public FullyDrawnReporter(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        activity.reportFullyDrawn();
        return null;
    }
}
