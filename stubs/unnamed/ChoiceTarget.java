// Stand-in for a data-encoder field-property key: only the members this project calls.
package unnamed;

public interface ChoiceTarget {
}
