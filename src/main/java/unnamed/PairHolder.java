/*
 * Holds two key/value pairs bundled into one EntryMetadata at construction.
 */
package unnamed;

public final class PairHolder {
   public final EntryMetadata pair;

   public PairHolder(Slot firstKey, Object firstValue, Slot secondKey, Object secondValue) {
      this.pair = new EntryMetadata(firstKey, firstValue, secondKey, secondValue);
   }
}
