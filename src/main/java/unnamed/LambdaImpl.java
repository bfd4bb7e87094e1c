/*
 * Continuation-based function base that stores a fixed arity. When it has no completion, it
 * describes itself by its first generic interface.
 */
package unnamed;

public abstract class LambdaImpl extends ContinuationBase implements FunctionBase {
    private final int arity;

    public LambdaImpl(int arity, Continuation2 completion) {
        super(completion);
        this.arity = arity;
    }

    @Override // unnamed.FunctionBase
    public int getArity() {
        return this.arity;
    }

    @Override // unnamed.ContinuationBase
    public String toString() {
        if (getCompletion() == null) {
            Reflection.factory.getClass();
            String lambda = getClass().getGenericInterfaces()[0].toString();
            // Strips the 21-character kotlin.jvm.functions. prefix so that only the function type
            // name remains.
            return lambda.startsWith("kotlin.jvm.functions.") ? lambda.substring(21) : lambda;
        }
        return super.toString();
    }
}
