// Stand-in for Guava's index checks: only the members this project calls.
package unnamed;

public final class IndexChecks {
    private IndexChecks() {
    }

    public static int checkElementIndex(int index, int size) { return Preconditions.checkElementIndex(index, size); }

    public static void checkPositionIndexes(int start, int end, int size) { Preconditions.checkRangeIndex(start, end, size); }
}
