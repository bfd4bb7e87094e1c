/*
 * Goal identified only by its repetition count. Equality, hash and text all come from repetitions,
 * so two goals of 5 are equal and hash alike.
 */
package unnamed;

public final class RepetitionsGoal extends GoalBase {
    public final int repetitions;

    public RepetitionsGoal(int repetitions) {
        this.repetitions = repetitions;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test also turns null into false.
        if (!(other instanceof RepetitionsGoal)) {
            return false;
        }
        int otherRepetitions = ((RepetitionsGoal) other).repetitions;
        return this.repetitions == otherRepetitions;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(repetitions);
    }

    @Override
    public final String toString() {
        return "RepetitionsGoal(repetitions=" + repetitions + ")";
    }
}
