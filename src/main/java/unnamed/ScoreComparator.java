/*
 * A key extractor that returns a candidate's score unchanged.
 */
package unnamed;

import java.util.function.ToDoubleFunction;

// The sort key of a pulse candidate: its score.
public final class ScoreComparator implements ToDoubleFunction<Candidate> {
    @Override
    public final double applyAsDouble(Candidate candidate) {
        return candidate.score;
    }
}
