// Stand-in for the futures library's fluent chain step (transformAsync): only the members this project calls.
package unnamed;

import java.util.concurrent.Executor;

public final class FutureOps {
    private FutureOps() {
    }

    public static ChainedFuture chain(ChainedFuture input, FutureTransform function, Executor executor) {
        return ChainedFuture.from(FutureChains.transform((ListenableFutureCompat) input.delegate, function, executor));
    }
}
