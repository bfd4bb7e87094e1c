/*
 * Turns an evidence grade into its display label.
 */
package unnamed;

/** The label of an evidence grade: 1 replicated trials, 2 solid trials with variance, 3 mechanistic or surrogate evidence. */
public final class EvidenceGrades {
    private EvidenceGrades() {
    }

    public static String label(int grade) {
        // grade - 1 indexes the array, e.g. grade 2 gives index 1, Moderate evidence; grades
        // outside 1 to 3 throw.
        return new String[]{"Strong evidence", "Moderate evidence", "Emerging evidence"}[grade - 1];
    }
}
