/*
 * Immutable value holder; all three fields are set once by the constructor and never changed.
 */
package unnamed;

/** The evidence behind a suggestion: its name, a grade and a short summary. */
public final class EvidenceInfo {
    public final String name;
    public final int grade;
    public final String summary;

    public EvidenceInfo(String name, int grade, String summary) {
        this.name = name;
        this.grade = grade;
        this.summary = summary;
    }
}
