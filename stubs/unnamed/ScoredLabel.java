// Stand-in for ML Kit's scored label: only the members this project calls.
package unnamed;

public interface ScoredLabel {
    float score();

    String label();
}
