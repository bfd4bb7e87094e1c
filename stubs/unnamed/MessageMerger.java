// Stand-in for protobuf-lite's SchemaUtil merge helpers: only the members this project calls.
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MessageMerger {
    public static void mergeUnknownFields(Object dest, Object src) {
        MessageBase target = (MessageBase) dest;
        UnknownFieldSetLite from = ((MessageBase) src).unknownFields;
        if (from.count == 0) {
            return;
        }
        if (target.unknownFields == UnknownFieldSetLite.EMPTY) {
            target.unknownFields = UnknownFieldSetLite.create();
        }
        for (int i = 0; i < from.count; i++) {
            target.unknownFields.storeField(from.tags[i], from.values[i]);
        }
    }

    public static void mergeExtensions(Object dest, Object src) {
        ExtendableMessage target = (ExtendableMessage) dest;
        Iterator it = ((ExtendableMessage) src).extensions.iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            if (target.extensions.isImmutable) {
                target.extensions = target.extensions.clone();
            }
            // Each value replaces the one in dest, unlike protobuf's FieldSet.mergeFrom, which
            // appends repeated values and merges message values.
            target.extensions.setField((ExtensionDescriptor) entry.getKey(), entry.getValue());
        }
    }
}
