/*
 * Lite protocol buffer message with one list field, entries, which stays empty until parsing fills
 * it. A default instance is created and registered when the class loads. parseFrom makes a mutable
 * instance from that default, merges the bytes through the schema from SchemaLookup, makes the
 * result immutable and then checks initialization through dynamicMethod.
 */
package unnamed;

import java.io.IOException;

public final class ProtoMessage5 extends LiteMessage {
    private static final ProtoMessage5 DEFAULT_INSTANCE = new ProtoMessage5();
    private ProtoList entries = ProtoArrayList.EMPTY;

    static {
        LiteMessage.registerDefaultInstance(DEFAULT_INSTANCE);
    }

    public static ProtoMessage5 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Every parse failure reaches the caller as ProtoParseException. MissingFieldsException and
     * IOException are wrapped, an IOException caused by a ProtoParseException yields that cause,
     * and IndexOutOfBoundsException becomes a truncated-field error.
     */
    public static ProtoMessage5 parseFrom(byte[] data) throws ProtoParseException {
        LiteMessage defaultInstance = ProtoMessage5.DEFAULT_INSTANCE;
        int length = data.length;
        LiteMessage message = defaultInstance.newMutableInstance();
        SchemaLookup registry;
        try {
            registry = SchemaLookup.INSTANCE;
            MessageSchemaHandler schema = registry.schemaFor(message.getClass());
            schema.mergeFrom(message, data, 0, length, new ParseRegisters());
            schema.makeImmutable(message);
        } catch (ProtoParseException e) {
            throw e;
        } catch (MissingFieldsException e) {
            throw new ProtoParseException(e.getMessage());
        } catch (IOException e) {
            if (e.getCause() instanceof ProtoParseException) {
                throw (ProtoParseException) e.getCause();
            }
            throw new ProtoParseException(e.getMessage(), e);
        } catch (IndexOutOfBoundsException e) {
            throw ProtoParseException.truncatedField();
        }
        byte initialized = (Byte) message.dynamicMethod(1);
        // dynamicMethod(1) always returns 1 here, so this check passes; a 0, or a value whose
        // schema check fails, would raise the missing-fields error.
        if (initialized != 1) {
            if (initialized != 0) {
                boolean complete = registry.schemaFor(message.getClass()).isInitialized(message);
                message.dynamicMethod(2);
                if (complete) {
                    return (ProtoMessage5) message;
                }
            }
            Throwable error = new MissingFieldsException("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
            throw new ProtoParseException(error.getMessage());
        }
        return (ProtoMessage5) message;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Selectors are offset by one: 1 gives the initialized byte, 3 the message info, 4 a new
        // message, 5 a builder and 6 the default instance; anything else gives null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = {""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new ProtoMessage5();
            case 4:
                return new ProtoMessage5Builder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final ProtoList getEntries() {
        return entries;
    }
}
