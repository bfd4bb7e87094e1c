/*
 * Static factory that wraps a primitive double in a new BoxedDouble on each call.
 */
package unnamed;

public abstract class DoubleBoxes {
   public static final BoxedDouble of(double value) {
      return new BoxedDouble(value);
   }
}
