/*
 * A continuation for a suspending call on TextHolder; on resume it stores the result, sets the
 * sign bit of state and calls runSuspending again with itself.
 */
package unnamed;

public final class SuspendContinuation2 extends ContinuationBase {
   public final TextHolder owner;

   public Object result;

   public int state;

   public SuspendContinuation2(TextHolder owner, ContinuationBase continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      return this.owner.runSuspending(this);
   }
}
