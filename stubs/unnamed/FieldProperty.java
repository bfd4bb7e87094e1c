// Stand-in for a data-encoder field-property annotation type, used as a key: only the members this project calls.
package unnamed;

public final class FieldProperty {
}
