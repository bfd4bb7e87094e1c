// Stand-in for a profile support checker: only the members this project calls.
package unnamed;

public interface SupportChecker {
    String textOf(Object value);
}
