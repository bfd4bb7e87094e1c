/*
 * Static helpers that hand out ArrayCollection and List instances, substituting shared empty
 * constants when there is nothing to hold.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class CollectionUtils {

    public static volatile OverrideSource instance;

    /**
     * Seals and freezes the argument in every case but returns it only when it holds elements;
     * with size 0 the caller gets ArrayCollection.EMPTY.
     */
    public static ArrayCollection finalizeOrEmpty(ArrayCollection arrayCollection) {
        arrayCollection.seal();
        arrayCollection.frozen = true;
        if (arrayCollection.size > 0) {
            return arrayCollection;
        }
        return ArrayCollection.EMPTY;
    }

    public static ArrayCollection createDefault() {
        return new ArrayCollection(10);
    }

    public static List singletonList(Object obj) {
        List singletonList = Collections.singletonList(obj);
        singletonList.getClass();
        return singletonList;
    }

    public static List listOf(Object... elements) {
        if (elements.length > 0) {
            // Arrays.asList gives a fixed-size view backed by the passed array, so later writes to
            // that array show through the list.
            List asList = Arrays.asList(elements);
            asList.getClass();
            return asList;
        }
        return EmptyCollections.EMPTY_LIST;
    }
}
