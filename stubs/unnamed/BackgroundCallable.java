// Stand-in for AndroidX's async-task worker callable: only the members this project calls.
package unnamed;

import java.util.concurrent.Callable;

public final class BackgroundCallable implements Callable {
    public final MainThreadTask owner;
    public final byte kind;

    public BackgroundCallable(MainThreadTask owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        this.owner.running.set(true);
        return null;
    }
}
