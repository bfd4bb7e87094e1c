// Stand-in for protobuf-lite's empty ProtobufArrayList: only the members this project calls.
package unnamed;

public final class EmptyFieldList {
    public static final ProtoObjectList EMPTY = ProtoObjectList.EMPTY_LIST;
}
