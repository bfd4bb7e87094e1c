/*
 * Adds nothing to BaseDelegate and passes its TargetHandler straight to the superclass
 * constructor.
 */
package unnamed;

public final class ViewDelegate2 extends BaseDelegate {
   public ViewDelegate2(TargetHandler handler) {
      super(handler);
   }
}
