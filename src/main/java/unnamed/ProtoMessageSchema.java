/*
 * Schema for messages that carry only unknown fields and extensions, stored as message-set items.
 * Parsing reads each item group (type id in field 2, payload in field 3) and keeps the payload as
 * a length-delimited unknown field numbered by the type id; writeTo and getSerializedSize turn
 * those fields back into item groups. Equality, hashing, merging and freezing look only at the
 * unknown-field store and, when present, the extension set.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class ProtoMessageSchema implements MessageSchema5 {
    public final LiteMessage defaultInstance;
    public final ExtensionSupport extensionSchema;
    /**
     * Fixed at construction from the default instance's type; gates the extension parts of equals,
     * hashCode, merge and size.
     */
    public final boolean hasExtensions;

    public ProtoMessageSchema(ExtensionSupport extensionSchema, LiteMessage messageLite) {
        DefaultValue defaults = Defaults.DEFAULT_VALUE;
        this.extensionSchema = extensionSchema;
        this.hasExtensions = messageLite instanceof ExtendableProtoMessage;
        this.defaultInstance = messageLite;
    }

    @Override
    public final boolean messageEquals(ProtoMessage first, ProtoMessage second) {
        if (!first.unknownFields.equals(second.unknownFields)) {
            return false;
        }
        if (this.hasExtensions) {
            return ((ExtendableProtoMessage) first).extensions.equals(((ExtendableProtoMessage) second).extensions);
        }
        return true;
    }

    @Override
    public final void mergeFromBytes(Object message, byte[] bytes, int position, int limit, DecodeContext context)
            throws ProtoParseException {
        ProtoMessage protoMessage = (ProtoMessage) message;
        UnknownFieldStore unknownFields = protoMessage.unknownFields;
        // The shared EMPTY store must not be written to, so a fresh store is attached before any
        // field is added.
        if (unknownFields == UnknownFieldStore.EMPTY) {
            unknownFields = UnknownFieldStore.newInstance();
            protoMessage.unknownFields = unknownFields;
        }
        ExtendableProtoMessage extendable = (ExtendableProtoMessage) message;
        ExtensionFieldSet extensions = extendable.extensions;
        // The cast above has no check, so this parser requires an extendable message; a frozen
        // extension set is replaced by a clone so parsing never changes the immutable one.
        if (extensions.immutable) {
            extendable.extensions = extensions.clone();
        }
        while (position < limit) {
            // decodeVarint32 returns the position after the varint and leaves the value in
            // context.intValue; decodeBytes does the same with context.objectValue.
            position = WireDecoder.decodeVarint32(bytes, position, context);
            int tag = context.intValue;
            LiteMessage containing = this.defaultInstance;
            // Tag 11 starts a message-set item group.
            if (tag != 11) {
                // Outside an item, a length-delimited field (wire type 2) is kept in the
                // unknown-field store under its own tag; any other wire type is skipped and
                // dropped.
                if ((tag & 7) == 2) {
                    ExtensionKey key = new ExtensionKey(containing, tag >>> 3);
                    ExtensionInfo extension = (ExtensionInfo) Collections.EMPTY_MAP.get(key);
                    position = WireDecoder.decodeUnknownField(tag, bytes, position, limit, unknownFields, context);
                    continue;
                }
                position = WireDecoder.skipField(tag, bytes, position, limit, context);
                continue;
            }
            // Item group: type id in field 2, payload in field 3, closed by tag 12.
            ByteChunk payload = null;
            // If an item has no field 2, its payload is stored under type id 0.
            int typeId = 0;
            while (position < limit) {
                position = WireDecoder.decodeVarint32(bytes, position, context);
                int itemTag = context.intValue;
                int fieldNumber = itemTag >>> 3;
                int wireType = itemTag & 7;
                if (fieldNumber != 2) {
                    if (fieldNumber == 3 && wireType == 2) {
                        position = WireDecoder.decodeBytes(bytes, position, context);
                        payload = (ByteChunk) context.objectValue;
                        continue;
                    }
                } else if (wireType == 0) {
                    position = WireDecoder.decodeVarint32(bytes, position, context);
                    typeId = context.intValue;
                    ExtensionKey key = new ExtensionKey(containing, typeId);
                    ExtensionInfo extension = (ExtensionInfo) Collections.EMPTY_MAP.get(key);
                    continue;
                }
                // Tag 12 (field 1, end group) closes the item; other tags inside it are skipped.
                if (itemTag == 12) {
                    break;
                }
                position = WireDecoder.skipField(itemTag, bytes, position, limit, context);
            }
            // Items without a payload are dropped; for type id 5 the payload is stored under tag 5
            // << 3 | 2 = 42.
            if (payload != null) {
                unknownFields.storeField(typeId << 3 | 2, payload);
            }
        }
        // Ending anywhere but exactly at limit means a field ran past the buffer, which is
        // reported as a parse failure.
        if (position == limit) {
            return;
        }
        ProtoErrors.parseFailure("Failed to parse the message.");
    }

    @Override
    public final int messageHashCode(ProtoMessage message) {
        // Combined as extensionsHash + 53 * unknownHash when the message is extendable.
        int hashCode = message.unknownFields.hashCode();
        if (this.hasExtensions) {
            return ((ExtendableProtoMessage) message).extensions.fields.hashCode() + hashCode * 53;
        }
        return hashCode;
    }

    @Override
    public final void writeTo(Object message, TypedWrapper typedWrapper) {
        Iterator iterator = ((ExtendableProtoMessage) message).extensions.iterator();
        if (iterator.hasNext()) {
            ExtensionDescriptor key = (ExtensionDescriptor) ((Map.Entry) iterator.next()).getKey();
            throw null;
        }
        UnknownFieldStore unknownFields = ((ProtoMessage) message).unknownFields;
        // Each stored field becomes one item: start-group tag 11, field 2 with the field number,
        // field 3 with the payload, end-group tag 12; a stored tag of 42 is written with type id
        // 5.
        for (int i = 0; i < unknownFields.count; i++) {
            int fieldNumber = unknownFields.tags[i] >>> 3;
            Object value = unknownFields.values[i];
            boolean isBytes = value instanceof ByteChunk;
            CodedOutput codedOutput = (CodedOutput) typedWrapper.value;
            if (isBytes) {
                ByteChunk byteChunk = (ByteChunk) value;
                codedOutput.writeUInt32NoTag(11);
                codedOutput.writeUInt32Field(2, fieldNumber);
                codedOutput.writeBytesField(3, byteChunk);
                codedOutput.writeUInt32NoTag(12);
            } else {
                LiteMessage nestedMessage = (LiteMessage) value;
                codedOutput.writeUInt32NoTag(11);
                codedOutput.writeUInt32Field(2, fieldNumber);
                // Tag 26 is field 3 with wire type 2; the nested message is written as its size
                // followed by its bytes.
                codedOutput.writeUInt32NoTag(26);
                ProtoMessage nested = (ProtoMessage) nestedMessage;
                codedOutput.writeUInt32NoTag(nested.getSerializedSize());
                nested.writeTo(codedOutput);
                codedOutput.writeUInt32NoTag(12);
            }
        }
    }

    @Override
    public final boolean isInitializedMessage(Object message) {
        return ((ExtendableProtoMessage) message).extensions.isInitialized();
    }

    @Override
    public final void mergeMessages(Object message, Object other) {
        // Unknown fields are merged on every call; extensions only when the default instance is
        // extendable.
        MergeHelpers.mergeUnknownFields(message, other);
        if (this.hasExtensions) {
            DefaultValue defaults = Defaults.DEFAULT_VALUE;
            MergeHelpers.mergeExtensions(message, other);
        }
    }

    @Override
    public final int getSerializedSize(LiteMessage message) {
        UnknownFieldStore unknownFields = ((ProtoMessage) message).unknownFields;
        // cachedSize of -1 means not yet computed; once computed the total is stored on the store
        // and reused.
        int size = unknownFields.cachedSize;
        if (size == -1) {
            size = 0;
            for (int i = 0; i < unknownFields.count; i++) {
                int fieldNumber = unknownFields.tags[i] >>> 3;
                ByteChunk byteChunk = (ByteChunk) unknownFields.values[i];
                // 8, 16 and 24 are the tags of fields 1, 2 and 3 with wire type 0, used only for
                // their one-byte encoded lengths, which match those of the real tags 11, 16 and
                // 26; the field-1 size is counted twice, for the start and end group tags.
                int groupTagSize = CodedOutput.computeVarintSize(8);
                int typeIdTagSize = CodedOutput.computeVarintSize(16);
                int typeIdSize = CodedOutput.computeVarintSize(fieldNumber) + typeIdTagSize;
                int payloadTagSize = CodedOutput.computeVarintSize(24);
                int length = byteChunk.size();
                // Example: type id 5 gives 1 + 1 for the group tags plus 1 + 1 for field 2, plus
                // the payload term from computeDimension3.
                size += groupTagSize + groupTagSize + typeIdSize
                        + UiStateHelpers.computeDimension3(length, length, payloadTagSize);
            }
            unknownFields.cachedSize = size;
        }
        if (this.hasExtensions) {
            SortedFieldMap fields = ((ExtendableProtoMessage) message).extensions.fields;
            if (fields.arrayCount > 0) {
                ExtensionFieldSet.entrySize(fields.entryAt(0));
                throw null;
            }
            Iterator iterator = fields.overflowEntries().iterator();
            if (iterator.hasNext()) {
                ExtensionFieldSet.entrySize((Map.Entry) iterator.next());
                throw null;
            }
        }
        return size;
    }

    @Override
    public final void makeImmutable(Object message) {
        UnknownFieldStore unknownFields = ((ProtoMessage) message).unknownFields;
        // Clears the mutable flag on the unknown-field store, then freezes the extension set; the
        // cast again requires an extendable message.
        if (unknownFields.mutable) {
            unknownFields.mutable = false;
        }
        DefaultValue defaults = Defaults.DEFAULT_VALUE;
        ((ExtendableProtoMessage) message).extensions.makeImmutable();
    }

    @Override
    public final Object newInstance() {
        // Request 4 is the one ProtoMessage3 answers with a new instance; otherwise request 5
        // yields a builder, whose build result is returned.
        LiteMessage message = this.defaultInstance;
        if (message instanceof ProtoMessage) {
            return (ProtoMessage) ((ProtoMessage) message).dispatchMethod(4, null);
        }
        return ((MessageBuilder) ((ProtoMessage) message).dispatchMethod(5, null)).build();
    }
}
