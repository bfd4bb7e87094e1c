/*
 * A Client subclass that adds nothing, passing its settings to the superclass constructor.
 */
package unnamed;

public final class DelegatingCallback extends Client {
   public DelegatingCallback(ClientSettings settings) {
      super(settings);
   }
}
