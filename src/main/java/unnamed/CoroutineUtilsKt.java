/*
 * Merges two coroutine contexts and pushes a value onto the nearest calling coroutine frame.
 * plusContexts folds each context with a false seed and MultiFunction kind 2 to get a Boolean, and
 * uses a plain plus only when both are false. updateCallerFrameValue searches caller frames for a
 * ThreadContextCoroutine and passes it the context and value.
 */
package unnamed;

public abstract class CoroutineUtilsKt {
   public static final CoroutineContext plusContexts(CoroutineContext leftContext, CoroutineContext newContext, boolean someFlag) {
      boolean leftHasScope = (Boolean)leftContext.fold(false, new MultiFunction((byte)2));
      boolean rightHasScope = (Boolean)newContext.fold(false, new MultiFunction((byte)2));
      if (!leftHasScope && !rightHasScope) {
         return leftContext.plus(newContext);
      } else {
         // Fold both sides before combining them.
         MultiFunction foldOperation = new MultiFunction((byte)3);
         ContextKey emptyContext = ContextKey.INSTANCE;
         // The left context is always folded here, from ContextKey.INSTANCE with kind 3; the right
         // one is folded with kind 4 only when its own Boolean was true.
         CoroutineContext foldedLeft = (CoroutineContext)leftContext.fold(emptyContext, foldOperation);
         CoroutineContext right = newContext;
         if (rightHasScope) {
            right = (CoroutineContext)newContext.fold(emptyContext, new MultiFunction((byte)4));
         }

         return foldedLeft.plus(right);
      }
   }

   public static final ThreadContextCoroutine updateCallerFrameValue(Continuation2 continuation, CoroutineContext context, Object newValue) {
      if (!(continuation instanceof StackFrame) || context.get(CoroutineIdKey.INSTANCE) == null) {
         return null;
      } else {
         StackFrame frame = (StackFrame)continuation;
         ThreadContextCoroutine result = null;

         // Walk up the caller frames until a root or a matching coroutine is found.
         while(!(frame instanceof RootFrame)) {
            frame = frame.getCallerFrame();
            if (frame == null) {
               break;
            }

            if (frame instanceof ThreadContextCoroutine) {
               result = (ThreadContextCoroutine)frame;
               break;
            }
         }

         if (result != null) {
            result.setThreadLocal(context, newValue);
         }

         return result;
      }
   }
}
