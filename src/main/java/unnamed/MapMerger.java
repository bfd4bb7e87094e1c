/*
 * Merges the entries of the right ProtoMap into the left one and returns either left itself or a
 * mutable copy of it. An empty right map returns left untouched, and a left map whose isMutable
 * flag is false is never written to.
 */
package unnamed;

import java.util.AbstractMap;

public final class MapMerger {
    public static final ProtoMap mergeMaps(Object left, Object right) {
        ProtoMap protoMap = (ProtoMap) left;
        AbstractMap protoMap2 = (ProtoMap) right;
        if (!protoMap2.isEmpty()) {
            // Example: immutable left {a}, right {b}. A copy of left is marked mutable and
            // receives b, so the result is {a, b} and the original left stays {a}.
            if (!protoMap.isMutable) {
                if (protoMap.isEmpty()) {
                    // An empty immutable left is replaced by a new map instead of a copy.
                    protoMap = new ProtoMap();
                } else {
                    protoMap = new ProtoMap(protoMap);
                    protoMap.isMutable = true;
                }
            }
            protoMap.checkMutable();
            if (!protoMap2.isEmpty()) {
                protoMap.putAll(protoMap2);
            }
        }
        return protoMap;
    }
}
