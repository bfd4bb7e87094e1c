/*
 * Checks that an object is a function of an expected arity before it is cast, and otherwise throws
 * a ClassCastException that names the object's class and the target function type. The arity comes
 * from ArityFunction when the object implements it; otherwise it comes from whichever fixed-arity
 * interface the object implements.
 */
package unnamed;

public abstract class FunctionCasts
{
    public static final SetBinding arityCheck = new SetBinding((byte) 6);

    public static void checkArity(int expectedArity, Object function)
    {
        // Only FunctionMarker objects can pass. Anything else falls straight through to the
        // exception.
        if (function instanceof FunctionMarker)
        {
            int actualArity;
            // This test runs first, so a reported arity wins over any fixed-arity interface the
            // object also implements.
            if (function instanceof ArityFunction) {
                actualArity = ((ArityFunction) function).getArity();
            }
            else if (function instanceof Arity0Function) {
                actualArity = 0;
            }
            else if (function instanceof Arity1Function) {
                actualArity = 1;
            }
            else if (function instanceof Arity2Function) {
                actualArity = 2;
            }
            else if (function instanceof Arity3Function) {
                actualArity = 3;
            }
            else if (function instanceof Arity4Function) {
                actualArity = 4;
            }
            else if (!(function instanceof Arity6Function)) {
                actualArity = -1;
            }
            else {
                actualArity = 6;
            }

            if (actualArity == expectedArity)
                return;
        }
        // The target name is built from the expected arity and the kotlin.jvm.functions.Function
        // prefix, and the message joins it with the object's class name.
        String target = UiStateHelpers.concatWithInt(expectedArity, "kotlin.jvm.functions.Function");
        String message = Strings.concat(function.getClass().getName(), " cannot be cast to ", target);
        ClassCastException exception = new ClassCastException(message);
        ObjectEquality.trimStackTrace(exception, FunctionCasts.class.getName());
        throw exception;
    }
}
