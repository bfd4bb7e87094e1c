// Stand-in for the Kotlin runtime's int progression: only the members this project calls.
package unnamed;

/** The ints from first towards last by step; last is the final value actually reached. */
public final class IntStepRange {
    public final int first;
    public final int last;
    public final int step;

    public IntStepRange(int first, int last, int step) {
        // Kotlin also rejects Int.MIN_VALUE as a step, but this stub accepts it.
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        this.first = first;
        this.step = step;
        if (step > 0) {
            this.last = first >= last ? last : last - mod(mod(last, step) - mod(first, step), step);
        } else {
            this.last = first <= last ? last : last + mod(mod(first, -step) - mod(last, -step), -step);
        }
    }

    private static int mod(int a, int b) {
        int m = a % b;
        return m >= 0 ? m : m + b;
    }
}
