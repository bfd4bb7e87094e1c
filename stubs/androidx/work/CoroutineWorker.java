// Stand-in for androidx.work.CoroutineWorker: only the members this project calls.
package androidx.work;

public abstract class CoroutineWorker {
    // Listener on the worker's result future; no coroutine job of this app's workers is left to
    // cancel, so there is nothing to do.
    public static void a(CoroutineWorker worker) {
    }
}
