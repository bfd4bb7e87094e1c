/*
 * A binary function whose behaviour is picked by the type byte. Each case takes an accumulator and
 * a Job element, in the shape of a fold step. The cases join text, merge or extend a coroutine
 * context, compare values, count elements or pass the accumulator through.
 */
package unnamed;

public final class MultiFunction implements BinaryFunction {
    public final byte type;

    public MultiFunction(byte type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0: {
                // Joins element texts with ", ". For example, "" with A gives "A", then "A" with B
                // gives "A, B".
                String joined = (String) obj;
                Job element = (Job) obj2;
                return joined.length() == 0 ? element.toString() : new StringBuilder(joined).append(", ").append(element).toString();
            }
            case 1: {
                CoroutineContext context = (CoroutineContext) obj;
                Job element = (Job) obj2;
                CoroutineContext result = element;
                CoroutineContext remaining = context.minusKey(element.getKey());
                ContextKey empty = ContextKey.INSTANCE;
                if (remaining != empty) {
                    // Keep the interceptor element outermost in the combined context.
                    ExtensionSchema interceptorKey = ExtensionSchema.INSTANCE;
                    ContextElement interceptor = (ContextElement) remaining.get(interceptorKey);
                    if (interceptor == null) {
                        result = new CombinedContext(element, remaining);
                    } else {
                        CoroutineContext rest = remaining.minusKey(interceptorKey);
                        if (rest == empty) {
                            result = new CombinedContext(interceptor, result);
                        } else {
                            result = new CombinedContext(interceptor, new CombinedContext(element, rest));
                        }
                    }
                }
                return result;
            }
            case 2: {
                // Returns the incoming flag unchanged, boxed again as a Boolean.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                Job element = (Job) obj2;
                return booleanValue;
            }
            case 3:
                return ((CoroutineContext) obj).plus((Job) obj2);
            case 4:
                return ((CoroutineContext) obj).plus((Job) obj2);
            case 5:
                return ObjectEquality.areEqual(obj, obj2);
            case 6: {
                // Counts elements by adding 1 to the running count, so 3 becomes 4.
                int intValue = ((Integer) obj).intValue();
                Job element = (Job) obj2;
                return Integer.valueOf(intValue + 1);
            }
            case 7: {
                Job element = (Job) obj2;
                return obj;
            }
            case 8:
                // A null accumulator yields null. A non-null one is handed to Failures.raise.
                if (obj == null) {
                    Job element = (Job) obj2;
                } else {
                    Failures.raise();
                }
                return null;
            default: {
                FoldState state = (FoldState) obj;
                Job element = (Job) obj2;
                return state;
            }
        }
    }
}
