/*
 * Immutable list backed by the first length slots of an array, starting at offset 0, with EMPTY as
 * a shared zero-length instance. It reports its length, offset and array through the internal
 * accessors. Its copyIntoArray replaces the base class's per-element loop with a single array
 * copy.
 */
package unnamed;

import java.util.Objects;

public final class RegularImmutableList extends AbstractImmutableList2 {
   public static final RegularImmutableList EMPTY = new RegularImmutableList(0, new Object[0]);
   public final transient Object[] array;
   /**
    * Can be smaller than array.length; slots past it are not elements.
    */
   public final transient int length;

   public RegularImmutableList(int length, Object[] array) {
      super((byte)1);
      this.array = array;
      this.length = length;
   }

   @Override
   public final Object get(int index) {
      Preconditions.checkElementIndex(index, this.length);
      Object element = this.array[index];
      // A null slot within range throws NullPointerException here instead of being returned.
      Objects.requireNonNull(element);
      return element;
   }

   @Override
   public final int copyIntoArray(Object[] target) {
      Object[] source = this.array;
      int count = this.length;
      // arraycopy moves the slots as they are, without the per-element null check that get
      // applies.
      System.arraycopy(source, 0, target, 0, count);
      return count;
   }

   @Override
   public final int internalLength() {
      return this.length;
   }

   @Override
   public final int internalOffset() {
      return 0;
   }

   @Override
   public final Object[] internalArray() {
      return this.array;
   }

   @Override
   public final int size() {
      return this.length;
   }
}
