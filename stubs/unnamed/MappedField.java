// Stand-in for an entry of a nested string map: only the members this project calls.
package unnamed;

public final class MappedField {
    public Object owner;
}
