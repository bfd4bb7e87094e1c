package unnamed;

import java.util.concurrent.CancellationException;

import sun.misc.Unsafe;

/**
 * Cancels a continuation when its job completes. While a reusable continuation is claimed,
 * the cancellation is postponed instead.
 */
public final class FutureCanceller extends CompletionNode {

	public final Continuation future;

	public FutureCanceller(Continuation future) {
		this.future = future;
	}

	@Override
	public final void invoke(Throwable cause) {
		CancellationException cause2 = getJob().getCancellationException();
		Continuation cont = future;
		if (cont.isReusable()) {
			DispatchedContinuation d = (DispatchedContinuation)cont.state;
			long o = DispatchedContinuation.stateOffset;
			retry: while (true) {
				Object s = UnsafeHolder.unsafe.getObjectVolatile(d, o);
				StringRemoteCall m = Dependency.marker;
				if (ObjectEquality.areEqual(s, m)) {
					// Claimed: store the cause so it is applied later.
					Unsafe unsafe;
					do {
						unsafe = UnsafeHolder.unsafe;
						if (unsafe.compareAndSwapObject(d, DispatchedContinuation.stateOffset, m, cause2)) {
							return;
						}
					} while (unsafe.getObjectVolatile(d, o) == m);
					continue;
				}
				if (s instanceof Throwable) {
					return;
				}
				// Not claimed: clear the slot and cancel right away.
				Unsafe unsafe;
				do {
					unsafe = UnsafeHolder.unsafe;
					if (unsafe.compareAndSwapObject(d, DispatchedContinuation.stateOffset, s, null)) {
						break retry;
					}
				} while (unsafe.getObjectVolatile(d, o) == s);
			}
		}
		cont.cancel(cause2);
		if (!cont.isReusable()) {
			cont.detachChild();
		}
	}
}
