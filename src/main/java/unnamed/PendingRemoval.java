/*
 * Callback that, when run, asks its owner to remove the stored item lists under up to two keys.
 */
package unnamed;

import java.util.ArrayList;

public final class PendingRemoval extends TransitionCallback {
   public final RemovalOwner owner;
   public final Object firstKey;
   public final ArrayList firstItems;
   public final Object secondKey;
   public final ArrayList secondItems;

   public PendingRemoval(RemovalOwner owner, Object firstKey, ArrayList firstItems, Object secondKey, ArrayList secondItems) {
      this.owner = owner;
      this.firstKey = firstKey;
      this.firstItems = firstItems;
      this.secondKey = secondKey;
      this.secondItems = secondItems;
   }

   @Override
   public final void removeEntries() {
      // A null key means that slot has nothing to remove, so it is skipped.
      if (this.firstKey != null) {
         this.owner.removeItems(this.firstKey, this.firstItems, null);
      }

      if (this.secondKey != null) {
         this.owner.removeItems(this.secondKey, this.secondItems, null);
      }

   }

   @Override
   public final void accept(Transition transition) {
      // Detaches itself from the transition that delivers it.
      transition.removeListener(this);
   }
}
