// Stand-in for CameraX's futures utilities (transformAsync): only the members this project calls.
package unnamed;

import java.util.concurrent.Executor;

public final class FutureChains {
    private FutureChains() {
    }

    /** Runs function on the input's result on executor; the returned future follows the future function gives. */
    public static FutureResult transform(ListenableFutureCompat input, FutureTransform function, Executor executor) {
        ChainingFuture output = new ChainingFuture(function, input);
        input.addListener(output, executor);
        return output;
    }
}
