package unnamed;

public abstract class CoroutineUtilsKt {
   /**
    * If neither context yields true for MultiFunction kind 2, the contexts are joined directly.
    * Otherwise each side that yields true is first rewritten with kinds 3 or 4, starting from
    * ContextKey.INSTANCE.
    */
   public static final wp plusContexts(wp leftContext, wp newContext, boolean someFlag) {
      boolean leftHasScope = (Boolean)leftContext.e(false, new MultiFunction((byte)2));
      boolean rightHasScope = (Boolean)newContext.e(false, new MultiFunction((byte)2));
      if (!leftHasScope && !rightHasScope) {
         return leftContext.j(newContext);
      } else {
         // Fold both sides before combining them.
         MultiFunction foldOperation = new MultiFunction((byte)3);
         ContextKey emptyContext = ContextKey.INSTANCE;
         wp foldedLeft = (wp)leftContext.e(emptyContext, foldOperation);
         wp right = newContext;
         if (rightHasScope) {
            right = (wp)newContext.e(emptyContext, new MultiFunction((byte)4));
         }

         return foldedLeft.j(right);
      }
   }

   public static final ThreadContextCoroutine updateCallerFrameValue(Continuation2 continuation, wp context, Object newValue) {
      // Returns null unless the continuation is a StackFrame and the context holds a
      // CoroutineIdKey entry.
      if (!(continuation instanceof StackFrame) || context.p(CoroutineIdKey.INSTANCE) == null) {
         return null;
      } else {
         StackFrame frame = (StackFrame)continuation;
         ThreadContextCoroutine result = null;

         // Walk up the caller frames until a root or a matching coroutine is found.
         while(!(frame instanceof RootFrame)) {
            frame = frame.getCallerFrame();
            // Hitting a null caller or a RootFrame ends the walk with no match, and nothing is
            // updated.
            if (frame == null) {
               break;
            }

            if (frame instanceof ThreadContextCoroutine) {
               result = (ThreadContextCoroutine)frame;
               break;
            }
         }

         if (result != null) {
            // Only the first ThreadContextCoroutine up the chain gets the new value.
            result.setThreadLocal(context, newValue);
         }

         return result;
      }
   }
}
