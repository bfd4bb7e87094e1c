/*
 * Base for read-only, random-access lists. A subclass supplies size() and get(int), and contains,
 * indexOf, lastIndexOf, equals, hashCode and copyIntoArray are all built from those two calls by
 * walking indices. The index-based add, addAll, remove and set throw
 * UnsupportedOperationException. Iteration goes through listIterator(int), which hands out
 * ImmutableListIterator instances over this list. subList returns this list, the shared
 * RegularImmutableList.EMPTY, or a SubListView over part of it.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class AbstractImmutableList2 extends ImmutableBase implements List, RandomAccess {
   /**
    * Shared by empty lists so that listIterator on an empty list allocates nothing; it is built
    * over RegularImmutableList.EMPTY at position 0.
    */
   public static final ImmutableListIterator EMPTY_ITERATOR = new ImmutableListIterator(RegularImmutableList.EMPTY, 0);

   public AbstractImmutableList2(byte marker) {
      super(marker);
   }

   @Override
   public final void add(int index, Object element) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final boolean addAll(int index, Collection elements) {
      throw new UnsupportedOperationException();
   }

   /**
    * True when indexOf finds a match, so null is never reported as contained, because indexOf
    * rejects null before scanning.
    */
   @Override
   public final boolean contains(Object element) {
      boolean found;
      if (this.indexOf(element) >= 0) {
         found = true;
      } else {
         found = false;
      }

      return found;
   }

   /**
    * Equal to any List with the same size and pairwise-equal elements in order, whatever its
    * class. A RandomAccess list is compared by index and any other list with iterators. The
    * trailing hasNext check returns false if the other iterator still has elements after this one
    * is used up. Two nulls count as equal; a null against a non-null does not.
    */
   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else {
         if (other instanceof List) {
            List otherList = (List)other;
            int size = this.size();
            if (size == otherList.size()) {
               if (otherList instanceof RandomAccess) {
                  for(int index = 0; index < size; ++index) {
                     Object ownElement = this.get(index);
                     Object otherElement = otherList.get(index);
                     if (ownElement != otherElement && (ownElement == null || !ownElement.equals(otherElement))) {
                        return false;
                     }
                  }

                  return true;
               }

               ImmutableListIterator ownIterator = this.listIterator(0);
               Iterator otherIterator = otherList.iterator();

               while (ownIterator.hasNext()) {
                  if (!otherIterator.hasNext()) {
                     return false;
                  }

                  Object ownElement = ownIterator.next();
                  Object otherElement = otherIterator.next();
                  if (ownElement != otherElement) {
                     if (ownElement == null) {
                        return false;
                     }

                     if (!ownElement.equals(otherElement)) {
                        return false;
                     }
                  }
               }

               return !otherIterator.hasNext();
            }
         }

         return false;
      }
   }

   /**
    * Writes get(0) through get(size()-1) into target from slot 0 and returns the count written, so
    * target needs at least size() slots.
    */
   @Override
   public int copyIntoArray(Object[] target) {
      int size = this.size();

      for(int index = 0; index < size; ++index) {
         target[index] = this.get(index);
      }

      return size;
   }

   /**
    * Same formula as java.util.List.hashCode: start at 1 and fold each element in order, so equal
    * lists of other List classes without nulls hash alike. For ["a", "b"]: (1*31 + 97)*31 + 98 =
    * 4066.
    */
   @Override
   public final int hashCode() {
      int hash = 1;
      int size = this.size();

      for(int index = 0; index < size; ++index) {
         hash = hash * 31 + this.get(index).hashCode();
      }

      return hash;
   }

   /**
    * Linear scan from the front calling element.equals on each entry; null short-circuits to -1
    * without scanning. For [x, y, x], indexOf(x) is 0.
    */
   @Override
   public final int indexOf(Object element) {
      if (element == null) {
         return -1;
      } else {
         int size = this.size();

         for(int index = 0; index < size; ++index) {
            if (element.equals(this.get(index))) {
               return index;
            }
         }

         return -1;
      }
   }

   @Override
   public final Iterator iterator() {
      return this.listIterator(0);
   }

   /**
    * Same scan run from the back, so for [x, y, x] it returns 2; null again gives -1.
    */
   @Override
   public final int lastIndexOf(Object element) {
      if (element == null) {
         return -1;
      } else {
         for(int index = this.size() - 1; index >= 0; --index) {
            if (element.equals(this.get(index))) {
               return index;
            }
         }

         return -1;
      }
   }

   @Override
   public final ListIterator listIterator() {
      return this.listIterator(0);
   }

   /**
    * The range is checked against size() first. A range as long as the list returns this list
    * itself and an empty range returns the shared EMPTY list. Any other range wraps this list in a
    * SubListView with that start and length; for size 5, subList(1, 3) gives a view starting at 1
    * of length 2.
    */
   @Override
   public AbstractImmutableList2 subList(int fromIndex, int toIndex) {
      Preconditions.checkRangeIndex(fromIndex, toIndex, this.size());
      int length = toIndex - fromIndex;
      if (length == this.size()) {
         return this;
      } else {
         return (AbstractImmutableList2)(length == 0 ? RegularImmutableList.EMPTY : new SubListView(this, fromIndex, length));
      }
   }

   @Override
   public final Object remove(int index) {
      throw new UnsupportedOperationException();
   }

   /**
    * The index is checked against size() before the empty case is tested; a non-empty list gets a
    * new iterator starting at index.
    */
   @Override
   public final ImmutableListIterator listIterator(int index) {
      Preconditions.checkPositionIndex(index, this.size());
      if (this.isEmpty()) {
         return EMPTY_ITERATOR;
      } else {
         return new ImmutableListIterator(this, index);
      }
   }

   @Override
   public final Object set(int index, Object element) {
      throw new UnsupportedOperationException();
   }
}
