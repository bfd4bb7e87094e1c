/*
 * Reads the platform emoji consistency set by reflection, so it runs even where that class is
 * absent. It returns an empty set when the lookup throws, returns null, or yields any element that
 * is not an int array. Otherwise it returns the set it received.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public abstract class EmojiConsistencyHelper {
   public static Set getConsistencySet() {
      try {
         Object result = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet").invoke(null);
         if (result == null) {
            return Collections.EMPTY_SET;
         } else {
            Set set = (Set) result;
            Iterator iterator = set.iterator();

            // Only a set made of code point arrays is accepted.
            while (iterator.hasNext()) {
               if (!(iterator.next() instanceof int[])) {
                  return Collections.EMPTY_SET;
               }
            }

            return set;
         }
      } catch (Throwable e) {
         return Collections.EMPTY_SET;
      }
   }
}
