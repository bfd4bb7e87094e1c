/*
 * Holds a finished continuation's result together with an optional cancel handler, cancellation
 * callback, idempotent-resume token and cancellation cause. Equality, hashing and the readable
 * string cover all five fields. The bitmask constructor and copy select which fields to keep from
 * their arguments.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CompletedContinuation {
    public final yj cancelHandler;
    public final Throwable cancelCause;
    public final x50 onCancellation;
    public final Object idempotentResume;
    public final Object result;

    public CompletedContinuation(Object result, yj cancelHandler, x50 onCancellation, Object idempotentResume, Throwable cancelCause) {
        this.result = result;
        this.cancelHandler = cancelHandler;
        this.onCancellation = onCancellation;
        this.idempotentResume = idempotentResume;
        this.cancelCause = cancelCause;
    }

    /**
     * Mask bit 2 drops the handler, bit 4 drops the callback and bit 16 drops the exception, and
     * the resume token is always null. For example, mask 6 keeps only the result and the
     * exception.
     */
    public CompletedContinuation(Object result, yj cancelHandler, x50 onCancellation, CancellationException cancellationException, int mask) {
        this(result, (mask & 2) != 0 ? null : cancelHandler, (mask & 4) != 0 ? null : onCancellation, (Object) null, (mask & 16) != 0 ? null : cancellationException);
    }

    /**
     * Here the bits work the other way: bit 2 keeps the original handler instead of the argument,
     * and bit 16 keeps the original cause. Result, callback and token always come from original,
     * so mask 0 takes both arguments.
     */
    public static CompletedContinuation copy(CompletedContinuation original, yj cancelHandler, CancellationException cancelCause, int mask) {
        Object result = original.result;
        yj handler = (mask & 2) != 0 ? original.cancelHandler : cancelHandler;
        x50 onCancellation = original.onCancellation;
        Object idempotentResume = original.idempotentResume;
        Throwable cause = (mask & 16) != 0 ? original.cancelCause : cancelCause;
        return new CompletedContinuation(result, handler, onCancellation, idempotentResume, cause);
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference is equal. Otherwise all five fields must match via
        // ObjectEquality.areEqual, and any other type is unequal.
        if (this != obj) {
            if (obj instanceof CompletedContinuation) {
                CompletedContinuation other = (CompletedContinuation) obj;
                return ObjectEquality.areEqual(this.result, other.result) && ObjectEquality.areEqual(this.cancelHandler, other.cancelHandler) && ObjectEquality.areEqual(this.onCancellation, other.onCancellation) && ObjectEquality.areEqual(this.idempotentResume, other.idempotentResume) && ObjectEquality.areEqual(this.cancelCause, other.cancelCause);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Object obj = this.result;
        int hashCode = obj == null ? 0 : obj.hashCode();
        yj handler = this.cancelHandler;
        int hashCode2 = handler == null ? 0 : handler.hashCode();
        x50 callback = this.onCancellation;
        int hashCode3 = callback == null ? 0 : callback.hashCode();
        Object obj2 = this.idempotentResume;
        int hashCode4 = obj2 == null ? 0 : obj2.hashCode();
        Throwable th = this.cancelCause;
        // Combines the field hashes with the multiplier 31, counting null as 0, in the same field
        // order that equals compares.
        return (((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + (th != null ? th.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "CompletedContinuation(result=" + this.result + ", cancelHandler=" + this.cancelHandler + ", onCancellation=" + this.onCancellation + ", idempotentResume=" + this.idempotentResume + ", cancelCause=" + this.cancelCause + ')';
    }
}
