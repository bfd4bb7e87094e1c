/*
 * Sorts items by primaryRank in ascending order and breaks ties by secondaryRank. label and detail
 * play no part in the order.
 */
package unnamed;

public final class RankedItem implements Comparable {
    public final int primaryRank;
    public final int secondaryRank;
    public final String label;
    public final String detail;

    public RankedItem(int primaryRank, int secondaryRank, String label, String detail) {
        this.primaryRank = primaryRank;
        this.secondaryRank = secondaryRank;
        this.label = label;
        this.detail = detail;
    }

    @Override
    public final int compareTo(Object o) {
        RankedItem another = (RankedItem) o;
        // Dereferences the argument so that comparing with null throws NullPointerException at
        // once.
        another.getClass();
        // Returns the rank difference directly. For example, primary ranks 2 and 5 give -3, so
        // this item sorts first. Equal primary ranks fall through to the difference of the
        // secondary ranks.
        int primaryCompare = this.primaryRank - another.primaryRank;
        if (primaryCompare == 0) {
          return secondaryRank - another.secondaryRank;
        }
        return primaryCompare;
    }
}
