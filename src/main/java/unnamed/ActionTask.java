/*
 * Acts on a target when a transition starts or ends, chosen by kind. Kind 0 resets a View's alpha
 * to 1 on end, and kind 1 calls y() on another ie1 on end. Kind 2 starts a TransitionGroup on the
 * first start and ends it once its pending count reaches zero. Every end branch finishes by
 * passing this callback to the transition's v method.
 */
package unnamed;

import android.view.View;

public final class ActionTask extends TransitionCallback {
   public final byte kind;
   public Object target;

   public ActionTask(Object target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public void onStarted() {
      switch (this.kind) {
         case 2:
            TransitionGroup group = (TransitionGroup) this.target;
            // The started flag means repeated onStarted calls start the group only once, until
            // onEnded clears the flag again.
            if (!group.started) {
               group.startGroup();
               group.started = true;
            }
            return;
         default:
      }
   }

   @Override
   public final void onEnded(ie1 transition) {
      switch (this.kind) {
         case 0:
            ViewAlphaSupport.IMPL.setViewAlpha((View) this.target, 1.0F);
            transition.v(this);
            return;
         case 1:
            ((ie1) this.target).y();
            transition.v(this);
            return;
         default:
            TransitionGroup group = (TransitionGroup) this.target;
            // For example, with pendingCount 2 the first end leaves 1 and the group keeps running;
            // the second end reaches 0, clears started and ends the group.
            --group.pendingCount;
            if (group.pendingCount == 0) {
               group.started = false;
               group.endGroup();
            }

            transition.v(this);
            return;
      }
   }

   /**
    * The target is left null here, so it must be set to a TransitionGroup before either callback
    * runs for kind 2.
    */
   public ActionTask() {
      this.kind = (byte) 2;
   }
}
