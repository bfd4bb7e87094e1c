/*
 * Codec for messages whose content lives only in unknown fields and extensions, using the
 * MessageSet group format in which each item carries a type id in field 2 and message bytes in
 * field 3. parseFrom puts items into the extension set when the registry knows the type id;
 * otherwise it keeps the raw bytes in the unknown field set under a tag built from that id.
 * writeTo and getSerializedSize turn those stored entries back into groups. hasExtensions is fixed
 * at construction and decides whether merging, equality, hashing and sizing also cover the
 * extension set.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class MessageSchema3 implements MessageCodec {
    public final ModelLoader owner;
    /**
     * True when the default instance is an ExtendableMessage. It gates extension handling in
     * mergeFrom, messagesEqual, computeHashCode and getSerializedSize.
     */
    public final boolean hasExtensions;
    /**
     * Prototype asked for new instances and used as the containing type in extension lookups
     * during parsing.
     */
    public final MessageLite defaultInstance;

    public MessageSchema3(ModelLoader owner, MessageLite defaultInstance) {
        ExtensionHandler extensionHandler = ExtensionSupport.LITE;
        this.owner = owner;
        this.hasExtensions = defaultInstance instanceof ExtendableMessage;
        this.defaultInstance = defaultInstance;
    }

    @Override // unnamed.MessageCodec
    public final void makeImmutable(Object message) {
        owner.getClass();
        UnknownFieldSetLite unknownFieldSetLite = ((MessageBase) message).unknownFields;
        if (unknownFieldSetLite.isMutable) {
            unknownFieldSetLite.isMutable = false;
        }
        ExtensionHandler extensionHandler = ExtensionSupport.LITE;
        ((ExtendableMessage) message).extensions.makeImmutable();
    }

    @Override // unnamed.MessageCodec
    public final Object newInstance() {
        MessageLite messageLite = this.defaultInstance;
        if (messageLite instanceof MessageBase) {
            return (MessageBase) ((MessageBase) messageLite).dynamicMethod(4, null);
        }
        return ((MessageBuilder) ((MessageBase) messageLite).dynamicMethod(5, null)).build();
    }

    @Override // unnamed.MessageCodec
    public final void mergeFrom(Object dest, Object src) {
        // Unknown fields are merged for every message; extensions are merged only when the schema
        // has them.
        MessageMerger.mergeUnknownFields(dest, src);
        if (hasExtensions) {
            ExtensionHandler extensionHandler = ExtensionSupport.LITE;
            MessageMerger.mergeExtensions(dest, src);
        }
    }

    @Override // unnamed.MessageCodec
    public final boolean isInitialized(Object message) {
        // Depends only on the extension set, and message must be an ExtendableMessage.
        return ((ExtendableMessage) message).extensions.isInitialized();
    }

    @Override // unnamed.MessageCodec
    public final boolean messagesEqual(MessageBase left, MessageBase right) {
        // Unequal unknown fields end the check at once; extensions are compared only when the
        // schema has them.
        if (!left.unknownFields.equals(right.unknownFields)) {
            return false;
        }
        if (hasExtensions) {
            return ((ExtendableMessage) left).extensions.equals(((ExtendableMessage) right).extensions);
        }
        return true;
    }

    @Override // unnamed.MessageCodec
    public final void writeTo(Object message, FieldWriter writer) throws ProtoException {
        ExtendableMessage extendableMessage = (ExtendableMessage) message;
        Iterator it = extendableMessage.extensions.iterator();
        if (it.hasNext()) {
            FieldType fieldType = ((ExtensionDescriptor) ((Map.Entry) it.next()).getKey()).descriptor.fieldType;
            FieldType fieldType2 = FieldType.INT;
            Logger3.error("Found invalid MessageSet item.");
            return;
        }
        UnknownFieldSetLite unknownFieldSetLite = ((MessageBase) message).unknownFields;
        // Each stored entry is written as one group. Tag 11 (field 1, wire type 3) opens it, field
        // 2 holds the type id, field 3 holds the message bytes, and tag 12 (field 1, wire type 4)
        // closes it.
        for (int i = 0; i < unknownFieldSetLite.count; i++) {
            // parseFrom stores entries under (typeId << 3) | 2, so shifting right by 3 recovers
            // the type id: tag 42 gives type id 5.
            int i2 = unknownFieldSetLite.tags[i] >>> 3;
            Object obj = unknownFieldSetLite.values[i];
            if (obj instanceof LazyField) {
                LazyField lazyField = (LazyField) obj;
                ((CodedOutput) writer.output).writeUInt32NoTag(11);
                CodedOutput codedOutput = (CodedOutput) writer.output;
                codedOutput.writeUInt32Field(2, i2);
                // Lazy bytes are written as field 3 directly, without parsing them.
                codedOutput.writeLazyField(3, lazyField);
                ((CodedOutput) writer.output).writeUInt32NoTag(12);
            } else {
                MessageLite messageLite = (MessageLite) obj;
                ((CodedOutput) writer.output).writeUInt32NoTag(11);
                CodedOutput codedOutput2 = (CodedOutput) writer.output;
                codedOutput2.writeUInt32Field(2, i2);
                ((CodedOutput) writer.output).writeUInt32NoTag(26);
                codedOutput2.writeUInt32NoTag(((MessageBase) messageLite).getSerializedSize());
                ((MessageBase) messageLite).writeTo((CodedOutput) writer.output);
                ((CodedOutput) writer.output).writeUInt32NoTag(12);
            }
        }
    }

    @Override // unnamed.MessageCodec
    public final int computeHashCode(MessageBase message) {
        // Mixes in the extension map's hash with factor 53 only when extensions exist, so a
        // message without them hashes like its unknown fields alone.
        int hashCode = message.unknownFields.hashCode();
        if (!this.hasExtensions) {
            return hashCode;
        }
        return (hashCode * 53) + ((ExtendableMessage) message).extensions.fields.hashCode();
    }

    @Override // unnamed.MessageCodec
    public final void parseFrom(Object message, byte[] data, int pos, int end, DecodeContext ctx) {
        MessageBase messageBase = (MessageBase) message;
        UnknownFieldSetLite unknownFieldSetLite = messageBase.unknownFields;
        // The shared EMPTY set is swapped for a fresh one before parsing, so stored fields never
        // land in the shared instance.
        if (unknownFieldSetLite == UnknownFieldSetLite.EMPTY) {
            unknownFieldSetLite = UnknownFieldSetLite.create();
            messageBase.unknownFields = unknownFieldSetLite;
        }
        ExtendableMessage extendableMessage = (ExtendableMessage) message;
        FieldSet fieldSet = extendableMessage.extensions;
        // An immutable extension set is cloned and swapped in, so the parse writes to its own
        // copy.
        if (fieldSet.isImmutable) {
            fieldSet = fieldSet.clone();
            extendableMessage.extensions = fieldSet;
        }
        ExtensionInfo extensionInfo = null;
        // Each pass reads one tag into ctx.tag, handles one top-level field and advances pos past
        // it.
        while (pos < end) {
            pos = WireReader.readVarint(data, pos, ctx);
            int tag = ctx.tag;
            Map map = ((ExtensionRegistry) ctx.registry).extensionMap;
            MessageLite messageLite = this.defaultInstance;
            // Tag 11 opens a group item, and its inner fields are read until the end tag 12.
            if (tag == 11) {
                // MessageSet item group: type id in field 2, message bytes in field 3
                int typeId = 0;
                LazyField lazyField = null;
                while (pos < end) {
                    pos = WireReader.readVarint(data, pos, ctx);
                    int itemTag = ctx.tag;
                    int fieldNumber = itemTag >>> 3;
                    int wireType = itemTag & 7;
                    // Field 2 as a varint sets the type id and looks up its extension. Field 3 is
                    // parsed straight into the extension set when an extension was found, or else
                    // kept as lazy bytes when it is length-delimited. Anything else falls through
                    // to the end-tag check or is skipped.
                    if (fieldNumber != 2) {
                        if (fieldNumber == 3) {
                            if (extensionInfo != null) {
                                MessageLite extensionDefault = extensionInfo.defaultInstance;
                                pos = WireReader.readMessageField(SchemaRegistry.INSTANCE.schemaFor(extensionDefault.getClass()), data, pos, end, ctx);
                                Object value = ctx.value;
                                fieldSet.setField(extensionInfo.descriptor, value);
                                continue;
                            }
                            if (wireType == 2) {
                                pos = WireReader.readBytesField(data, pos, ctx);
                                lazyField = (LazyField) ctx.value;
                                continue;
                            }
                        }
                    } else if (wireType == 0) {
                        pos = WireReader.readVarint(data, pos, ctx);
                        typeId = ctx.tag;
                        // The lookup key pairs the type id with the default instance, so only
                        // extensions registered for this message type match.
                        extensionInfo = (ExtensionInfo) map.get(new ExtensionKey(typeId, messageLite));
                        continue;
                    }
                    if (itemTag == 12) {
                        break;
                    }
                    pos = WireReader.skipField(itemTag, data, pos, end, ctx);
                }
                if (lazyField != null) {
                    // Unrecognised item bytes are kept under (typeId << 3) | 2, so type id 5
                    // becomes tag 42. writeTo and getSerializedSize shift it back to 5.
                    unknownFieldSetLite.storeField((typeId << 3) | 2, lazyField);
                }
            } else if ((tag & 7) == 2) {
                extensionInfo = (ExtensionInfo) map.get(new ExtensionKey(tag >>> 3, messageLite));
                if (extensionInfo != null) {
                    MessageLite extensionDefault = extensionInfo.defaultInstance;
                    pos = WireReader.readMessageField(SchemaRegistry.INSTANCE.schemaFor(extensionDefault.getClass()), data, pos, end, ctx);
                    Object value = ctx.value;
                    fieldSet.setField(extensionInfo.descriptor, value);
                } else {
                    pos = WireReader.readUnknownField(tag, data, pos, end, unknownFieldSetLite, ctx);
                }
            } else {
                // Fields of any other wire type are skipped and dropped.
                pos = WireReader.skipField(tag, data, pos, end, ctx);
            }
        }
        // pos must land exactly on end. Stopping anywhere else means the last field ran past the
        // limit, and that is only logged, not thrown.
        if (pos == end) {
            return;
        }
        Logger2.log("Failed to parse the message.");
    }

    @Override // unnamed.MessageCodec
    public final int getSerializedSize(MessageLite message) {
        MessageBase messageBase = (MessageBase) message;
        int i = 0;
        UnknownFieldSetLite unknownFieldSetLite = messageBase.unknownFields;
        // A memoizedSize of -1 means the size has not been computed yet. The unknown-field part is
        // cached, but the extension part below is recomputed on each call.
        int i2 = unknownFieldSetLite.memoizedSize;
        if (i2 == -1) {
            i2 = 0;
            for (int i3 = 0; i3 < unknownFieldSetLite.count; i3++) {
                int typeId = unknownFieldSetLite.tags[i3] >>> 3;
                // Every stored value is cast to LazyField, which matches what parseFrom stores.
                LazyField lazyField = (LazyField) unknownFieldSetLite.values[i3];
                // Tag sizes are the varint sizes of field keys 8, 16 and 24, which are fields 1, 2
                // and 3 shifted left by 3. The group key is counted twice, once for its start tag
                // and once for its end tag.
                int groupTagSize = CodedOutput.computeVarintSize(8);
                int typeIdTagSize = CodedOutput.computeVarintSize(16);
                int typeIdSize = CodedOutput.computeVarintSize(typeId) + typeIdTagSize;
                int messageTagSize = CodedOutput.computeVarintSize(24);
                int size = lazyField.size();
                // Example: type id 5 adds the group key size twice, the field-2 key plus the
                // varint size of 5, and lengthDelimitedSize for the field-3 key and the lazy
                // bytes.
                i2 += groupTagSize + groupTagSize + typeIdSize + SizeHelper.lengthDelimitedSize(size, size, messageTagSize);
            }
            unknownFieldSetLite.memoizedSize = i2;
        }
        if (this.hasExtensions) {
            SmallSortedMap smallSortedMap = ((ExtendableMessage) message).extensions.fields;
            int arraySize = smallSortedMap.arraySize;
            int i4 = 0;
            // Sums the entries held in the array first and then the overflow entries, so every
            // extension in the SmallSortedMap is counted.
            while (i < arraySize) {
                SmallSortedEntry entry = smallSortedMap.getArrayEntry(i);
                ExtensionDescriptor extensionDescriptor = (ExtensionDescriptor) entry.getKey();
                Object value = entry.getValue();
                FieldType fieldType = extensionDescriptor.descriptor.fieldType;
                FieldType fieldType2 = FieldType.INT;
                i4 += FieldSet.computeSize(extensionDescriptor, value);
                i++;
            }
            for (Map.Entry entry : (Set<Map.Entry>) smallSortedMap.getOverflowEntries()) {
                ExtensionDescriptor extensionDescriptor2 = (ExtensionDescriptor) entry.getKey();
                Object value2 = entry.getValue();
                FieldType fieldType3 = extensionDescriptor2.descriptor.fieldType;
                FieldType fieldType4 = FieldType.INT;
                i4 += FieldSet.computeSize(extensionDescriptor2, value2);
            }
            i2 += i4;
        }
        return i2;
    }
}
