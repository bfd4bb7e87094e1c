/*
 * Lets a list of positions be sorted while the values stay where they are; the list is held by
 * reference, so later edits to it change the order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;

// Orders indices by the value each one points at, ascending.
public final class ValueIndexComparator implements Comparator<Integer> {
    public final ArrayList<Double> values;

    public ValueIndexComparator(ArrayList<Double> values) {
        this.values = values;
    }

    /**
     * Example: values [3.0, 1.0, 2.0] sort the indices [0, 1, 2] into [1, 2, 0]; Double.compare
     * places NaN after every number.
     */
    @Override
    public final int compare(Integer first, Integer second) {
        return Double.compare(this.values.get(first), this.values.get(second));
    }
}
