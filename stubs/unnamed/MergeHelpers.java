// Stand-in for protobuf-lite's SchemaUtil merge helpers: only the members this project calls.
package unnamed;

public final class MergeHelpers {
    public static void mergeUnknownFields(Object message, Object other) {
        ProtoMessage target = (ProtoMessage) message;
        UnknownFieldStore from = ((ProtoMessage) other).unknownFields;
        if (from.count == 0) {
            return;
        }
        if (target.unknownFields == UnknownFieldStore.EMPTY) {
            target.unknownFields = UnknownFieldStore.newInstance();
        }
        for (int i = 0; i < from.count; i++) {
            target.unknownFields.storeField(from.tags[i], from.values[i]);
        }
    }

    /** No extension is registered in this project, so an extension set never holds a value to merge. */
    public static void mergeExtensions(Object message, Object other) {
    }
}
