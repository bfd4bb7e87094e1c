// Stand-in for protobuf-lite's empty repeated-field list: only the members this project calls.
package unnamed;

public final class EmptyValueList {
    public static final ValueArrayList EMPTY = ValueArrayList.EMPTY;
}
