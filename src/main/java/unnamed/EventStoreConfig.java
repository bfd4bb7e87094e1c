/*
 * Immutable holder for five event-store limits. equals, hashCode and toString are all computed
 * from the five fields, so two configs built from the same numbers are interchangeable in
 * comparisons and as map keys.
 */
package unnamed;

public final class EventStoreConfig {
   /**
    * Defaults are 10485760 bytes (10 MiB) of storage, load batches of 200, a 10000 ms
    * critical-section timeout, a clean-up age of 604800000, and 81920 bytes (80 KiB) per blob row.
    */
   public static final EventStoreConfig DEFAULT = new EventStoreConfig(10485760L, 200, 10000, 604800000L, 81920);
   public final long maxStorageSizeInBytes;
   public final int loadBatchSize;
   public final int criticalSectionEnterTimeoutMs;
   public final long eventCleanUpAge;
   public final int maxBlobByteSizePerRow;

   public EventStoreConfig(long maxStorageSizeInBytes, int loadBatchSize, int criticalSectionEnterTimeoutMs, long eventCleanUpAge, int maxBlobByteSizePerRow) {
      this.maxStorageSizeInBytes = maxStorageSizeInBytes;
      this.loadBatchSize = loadBatchSize;
      this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
      this.eventCleanUpAge = eventCleanUpAge;
      this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else {
         if (other instanceof EventStoreConfig) {
            EventStoreConfig config = (EventStoreConfig)other;
            // All five fields are compared with ==, so configs that differ in any single field are
            // unequal.
            if (this.maxStorageSizeInBytes == config.maxStorageSizeInBytes && this.loadBatchSize == config.loadBatchSize && this.criticalSectionEnterTimeoutMs == config.criticalSectionEnterTimeoutMs && this.eventCleanUpAge == config.eventCleanUpAge && this.maxBlobByteSizePerRow == config.maxBlobByteSizePerRow) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      long maxStorage = this.maxStorageSizeInBytes;
      // Each long is folded to an int by XORing its high and low 32 bits, so both halves affect
      // the hash.
      int hash = (int)(maxStorage ^ maxStorage >>> 32);
      // Fields are mixed in declaration order, each XORed in with a multiplication by 1000003
      // between steps. Because only these fields are read, equal configs always hash the same.
      hash = (hash ^ 1000003) * 1000003 ^ this.loadBatchSize;
      hash = (hash * 1000003 ^ this.criticalSectionEnterTimeoutMs) * 1000003;
      long cleanUpAge = this.eventCleanUpAge;
      hash = (int)(cleanUpAge ^ cleanUpAge >>> 32) ^ hash;
      hash *= 1000003;
      return this.maxBlobByteSizePerRow ^ hash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("EventStoreConfig{maxStorageSizeInBytes=");
      builder.append(this.maxStorageSizeInBytes);
      builder.append(", loadBatchSize=");
      builder.append(this.loadBatchSize);
      builder.append(", criticalSectionEnterTimeoutMs=");
      builder.append(this.criticalSectionEnterTimeoutMs);
      builder.append(", eventCleanUpAge=");
      builder.append(this.eventCleanUpAge);
      builder.append(", maxBlobByteSizePerRow=");
      builder.append(this.maxBlobByteSizePerRow);
      builder.append("}");
      return builder.toString();
   }
}
