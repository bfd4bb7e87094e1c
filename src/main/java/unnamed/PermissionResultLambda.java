/*
 * Coroutine-style two-argument lambda that reports a fixed permission outcome to a Consumer. The
 * variant byte chooses the outcome: 0 reports a required permission, 1 a revoked one, and any
 * other value a Health Connect query error with a message. invoke builds a fresh instance on the
 * given continuation through create, then runs invokeSuspend with the unit value. invokeSuspend
 * checks the incoming result and then hands one new PermissionStatus to the consumer.
 */
package unnamed;

import java.util.function.Consumer;

public final class PermissionResultLambda extends LambdaImpl implements BinaryFunction {
    /**
     * Values other than 0 and 1 all select the query-error outcome.
     */
    public final byte variant;
    public final Consumer consumer;

    public PermissionResultLambda(Consumer consumerObj, Continuation2 continuation, byte variant) {
        super(2, continuation);
        this.variant = variant;
        this.consumer = consumerObj;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        // The default branch rebuilds with variant 2, which behaves the same as any other value
        // outside 0 and 1.
        switch (variant) {
            case 0:
                return new PermissionResultLambda(consumer, continuation, (byte) 0);
            case 1:
                return new PermissionResultLambda(consumer, continuation, (byte) 1);
            default:
                return new PermissionResultLambda(consumer, continuation, (byte) 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UnitValue unit = UnitValue.INSTANCE;
        ScopeHandle scope = (ScopeHandle) obj;
        Continuation2 continuation = (Continuation2) obj2;
        switch (variant) {
            case 0:
                // Each call runs on a new instance tied to the supplied continuation, never on the
                // receiver itself.
                return ((PermissionResultLambda) create(scope, continuation)).invokeSuspend(unit);
            case 1:
                return ((PermissionResultLambda) create(scope, continuation)).invokeSuspend(unit);
            default:
                return ((PermissionResultLambda) create(scope, continuation)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        UnitValue unit = UnitValue.INSTANCE;
        Consumer fn = this.consumer;
        switch (variant) {
            case 0:
                ResultsKt.checkResult(obj);
                fn.accept(new PermissionStatus(HealthPermissionType.PERMISSION_REQUIRED, null, 62));
                return unit;
            case 1:
                ResultsKt.checkResult(obj);
                fn.accept(new PermissionStatus(HealthPermissionType.PERMISSION_REVOKED, null, 62));
                return unit;
            default:
                ResultsKt.checkResult(obj);
                // Only this outcome carries a user-facing message; the other two pass null.
                fn.accept(new PermissionStatus(HealthPermissionType.QUERY_ERROR, "Health Connect could not be queried. Check the provider, then try again.", 46));
                return unit;
        }
    }
}
