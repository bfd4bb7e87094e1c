// Stand-in for Guava's index checks: only the members this project calls.
package unnamed;

public final class ArrayChecks {
    private ArrayChecks() {
    }

    public static void checkPositionIndexes(int start, int end, int size) { Preconditions.checkRangeIndex(start, end, size); }
}
