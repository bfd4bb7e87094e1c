/*
 * Keeps long keys ascending in one array with a parallel values array, so lookups are binary
 * searches over the first count slots. Values equal to Tombstone.DELETED count as absent. While
 * garbage is true, keyAt, valueAt, size2 and, when the arrays are full, put compact live entries
 * to the front. Arrays start at 14 slots and grow in (2^n - 12) / 8 steps.
 */
package unnamed;

import java.util.Arrays;

public final class SparseObjectArray implements Cloneable {
   /**
    * True means some slots before count may hold Tombstone.DELETED and need compaction.
    */
   public boolean garbage;
   /**
    * Number of used slots, live or tombstoned; keys in slots 0 to count - 1 stay ascending.
    */
   public int count;
   public long[] keys;
   public Object[] values;

   /**
    * Capacity trace: the smallest (1 << i) - 12 of at least 80 is 116 at i = 7, and 116 / 8 gives
    * 14 slots per array.
    */
   public SparseObjectArray() {
      int idealEntrySize = 80;
      int idealByteArraySize;
      int i;
      for(i = 4; i < 32; ++i) {
         idealByteArraySize = (1 << i) - 12;
         if (80 <= idealByteArraySize) {
            idealEntrySize = idealByteArraySize;
            break;
         }
      }

      idealByteArraySize = idealEntrySize / 8;
      this.keys = new long[idealByteArraySize];
      this.values = new Object[idealByteArraySize];
   }

   /**
    * Only values are nulled so their objects are no longer referenced; keys beyond count are
    * simply ignored afterwards.
    */
   public final void clear() {
      int size = this.count;
      Object[] values = this.values;

      for(int i = 0; i < size; ++i) {
         values[i] = null;
      }

      this.count = 0;
      this.garbage = false;
   }

   public final Object get(long key) {
      // A negative search result means absent; a found slot holding Tombstone.DELETED is reported
      // as null too, like a missing key.
      int index = ArrayUtils.binarySearchLong(this.keys, this.count, key);
      return index >= 0 && this.values[index] != Tombstone.DELETED ? this.values[index] : null;
   }

   public final long keyAt(int index) {
      // Out-of-range indexes are logged through Logger4 and yield 0 instead of throwing.
      if (index >= 0 && index < this.count) {
         if (this.garbage) {
            // Drop deleted entries before indexing.
            long[] keys = this.keys;
            Object[] values = this.values;
            int newCount = 0;

            // Compaction slides live entries left in their existing order, so keys stay sorted,
            // and nulls each vacated value slot.
            for(int i = 0; i < this.count; ++i) {
               Object value = values[i];
               if (value != Tombstone.DELETED) {
                  if (i != newCount) {
                     keys[newCount] = keys[i];
                     values[newCount] = value;
                     values[i] = null;
                  }

                  ++newCount;
               }
            }

            this.garbage = false;
            this.count = newCount;
         }

         return this.keys[index];
      } else {
         Logger4.error(UiStateHelpers.concatWithInt(index, "Expected index to be within 0..size()-1, but was "));
         return 0L;
      }
   }

   @Override
   public final Object clone() throws CloneNotSupportedException {
      Object copy = super.clone();
      copy.getClass();
      SparseObjectArray result = (SparseObjectArray)copy;
      // Both arrays are cloned so the copy's arrays can change without touching this instance; the
      // stored value objects themselves are shared.
      result.keys = (long[])this.keys.clone();
      result.values = (Object[])this.values.clone();
      return result;
   }

   public final void put(long key, Object value) {
      int index = ArrayUtils.binarySearchLong(this.keys, this.count, key);
      // An existing key, even one whose value is a tombstone, is simply overwritten in place.
      if (index >= 0) {
         this.values[index] = value;
      } else {
         index = ~index;
         // A tombstone at the insertion point is reused without shifting, because that slot
         // already sits between the new key's sorted neighbours.
         if (index < this.count && this.values[index] == Tombstone.DELETED) {
            this.keys[index] = key;
            this.values[index] = value;
         } else {
            int size = this.count;
            Object deleted = Tombstone.DELETED;
            // Compaction runs only when tombstones exist and the arrays are full; it moves
            // entries, so the insertion point is searched again.
            if (this.garbage && size >= this.keys.length) {
               long[] keys = this.keys;
               Object[] values = this.values;
               int newCount = 0;

               for(int i = 0; i < size; ++i) {
                  Object value1 = values[i];
                  if (value1 != deleted) {
                     if (i != newCount) {
                        keys[newCount] = keys[i];
                        values[newCount] = value1;
                        values[i] = null;
                     }

                     ++newCount;
                  }
               }

               this.garbage = false;
               this.count = newCount;
               index = ~ArrayUtils.binarySearchLong(this.keys, newCount, key);
            }

            if (this.count >= this.keys.length) {
               // Grow to the next ideal allocation size.
               int newSize = (this.count + 1) * 8;
               for (int shift = 4; shift < 32; ++shift) {
                  int candidate = (1 << shift) - 12;
                  if (newSize <= candidate) {
                     newSize = candidate;
                     break;
                  }
               }

               newSize = newSize / 8;
               this.keys = Arrays.copyOf(this.keys, newSize);
               this.values = Arrays.copyOf(this.values, newSize);
            }

            // Entries from index to count move one slot right to open the gap; System.arraycopy
            // handles the overlapping ranges.
            int moveCount = this.count - index;
            if (moveCount != 0) {
               long[] keyArray = this.keys;
               int next = index + 1;
               keyArray.getClass();
               System.arraycopy(keyArray, index, keyArray, next, moveCount);
               ObjectArrays.copyInto(this.values, this.values, next, index, this.count);
            }

            this.keys[index] = key;
            this.values[index] = value;
            ++this.count;
         }
      }
   }

   public final int size2() {
      // Compacting first makes the returned count include only live entries.
      if (this.garbage) {
         int size = this.count;
         long[] keys = this.keys;
         Object[] values = this.values;
         int newCount = 0;

         for(int i = 0; i < size; ++i) {
            Object value = values[i];
            if (value != Tombstone.DELETED) {
               if (i != newCount) {
                  keys[newCount] = keys[i];
                  values[newCount] = value;
                  values[i] = null;
               }

               ++newCount;
            }
         }

         this.garbage = false;
         this.count = newCount;
      }

      return this.count;
   }

   public final Object valueAt(int index) {
      if (index >= 0 && index < this.count) {
         if (this.garbage) {
            long[] keys = this.keys;
            Object[] values = this.values;
            int newCount = 0;

            for(int i = 0; i < this.count; ++i) {
               Object value = values[i];
               if (value != Tombstone.DELETED) {
                  if (i != newCount) {
                     keys[newCount] = keys[i];
                     values[newCount] = value;
                     values[i] = null;
                  }

                  ++newCount;
               }
            }

            this.garbage = false;
            this.count = newCount;
         }

         return this.values[index];
      } else {
         Logger4.error(UiStateHelpers.concatWithInt(index, "Expected index to be within 0..size()-1, but was "));
         return null;
      }
   }

   @Override
   public final String toString() {
      // size2 compacts first, so the loop's keyAt and valueAt see no tombstones; keys 1 and 5 with
      // values a and b print as {1=a, 5=b}.
      if (this.size2() <= 0) {
         return "{}";
      } else {
         StringBuilder builder = new StringBuilder(this.count * 28);
         builder.append('{');

         for(int i = 0; i < this.count; ++i) {
            if (i > 0) {
               builder.append(", ");
            }

            long key = this.keyAt(i);
            builder.append(key);
            builder.append('=');
            Object value = this.valueAt(i);
            if (value != builder) {
               builder.append(value);
            } else {
               builder.append("(this Map)");
            }
         }

         builder.append('}');
         return builder.toString();
      }
   }
}
