// Stand-in for androidx.work.impl.utils.futures.SettableFuture: only the members this project calls.
package androidx.work.impl.utils.futures;

/** The future an update of enqueued work completes; nothing in this project reads it. */
public final class SettableFuture {
}
