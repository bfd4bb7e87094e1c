/*
 * A process-wide cache that maps message classes to CompiledSchema objects. A cache miss validates
 * the class, asks the schema-info factory about it and picks a schema construction from the info
 * flags and whether the class is a LiteMessage. The result is stored with putIfAbsent, so
 * concurrent callers all get one schema per class.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.concurrent.ConcurrentHashMap;

public final class SchemaRegistry {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();
    public final ConcurrentHashMap schemaCache = new ConcurrentHashMap();
    public final ViewDelegate schemaFactory = new ViewDelegate((byte) 2);

    public final CompiledSchema schemaFor(Class<?> cls) {
        Charset charset = ProtoInternal.CHARSET;
        // A null class is reported through Assertions.reportNull and yields null.
        if (cls == null) {
            Assertions.reportNull("messageType");
            return null;
        }
        ConcurrentHashMap concurrentHashMap = this.schemaCache;
        CompiledSchema cached = (CompiledSchema) concurrentHashMap.get(cls);
        if (cached != null) {
            return cached;
        }
        Class<?> generatedClass = ProtoReflection.GENERATED_MESSAGE_CLASS;
        // A class is rejected only when it is not a LiteMessage, the generated-message class is
        // known, and the class does not extend it. If that class is null, any class passes this
        // check.
        if (!LiteMessage.class.isAssignableFrom(cls) && generatedClass != null && !generatedClass.isAssignableFrom(cls)) {
            Assertions.fail("Message classes must extend GeneratedMessage or GeneratedMessageLite");
            return null;
        }
        SchemaInfo info = ((SchemaInfoFactory) this.schemaFactory.delegate).infoFor(cls);
        CompiledSchema created;
        // Bit 2 of the flags selects SetFormatSchema, taking priority over bit 1. For example,
        // flags 3 and flags 2 both take this branch, while flags 1 goes to the reflective branches
        // below.
        if ((info.flags & 2) == 2) {
            // Lite classes use the lite unknown-field and extension handlers. Other classes use
            // the full ones, and the build fails with an error when full extension support is not
            // loaded.
            if (LiteMessage.class.isAssignableFrom(cls)) {
                UnknownFieldHandler unknownFields = ProtoReflection.LITE_UNKNOWN_FIELD_SCHEMA;
                ExtensionHandler extensions = ExtensionSupport.LITE;
                DefaultMessage defaultInstance = info.defaultInstance;
                created = new SetFormatSchema(unknownFields, extensions, defaultInstance);
            } else {
                UnknownFieldHandler unknownFields = ProtoReflection.UNKNOWN_FIELD_SCHEMA;
                ExtensionHandler extensions = ExtensionSupport.FULL;
                if (extensions == null) {
                    Logger3.error("Protobuf runtime is not correctly loaded.");
                    return null;
                }
                DefaultMessage defaultInstance = info.defaultInstance;
                created = new SetFormatSchema(unknownFields, extensions, defaultInstance);
            }
        } else if (LiteMessage.class.isAssignableFrom(cls)) {
            if ((info.flags & 1) != 0) {
                int instanceState = InstanceSchemas.STATE;
                LiteMapSchema mapSchema = MapFieldSchemas.LITE;
                UnknownFieldHandler unknownFields = ProtoReflection.LITE_UNKNOWN_FIELD_SCHEMA;
                ExtensionHandler extensions = ExtensionSupport.LITE;
                int listState = ListSchemas.STATE;
                created = ReflectiveSchema.create(info, mapSchema, unknownFields);
            } else {
                int instanceState = InstanceSchemas.STATE;
                LiteMapSchema mapSchema = MapFieldSchemas.LITE;
                UnknownFieldHandler unknownFields = ProtoReflection.LITE_UNKNOWN_FIELD_SCHEMA;
                int listState = ListSchemas.STATE;
                created = ReflectiveSchema.create(info, mapSchema, unknownFields);
            }
        } else {
            // Non-lite classes use the full map schema. When bit 1 is set, full extension support
            // must also be loaded, or an error is logged and null is returned without caching.
            if ((info.flags & 1) != 0) {
                int instanceState = InstanceSchemas.STATE;
                FullMapSchema mapSchema = MapFieldSchemas.FULL;
                UnknownFieldHandler unknownFields = ProtoReflection.UNKNOWN_FIELD_SCHEMA;
                if (ExtensionSupport.FULL == null) {
                    Logger3.error("Protobuf runtime is not correctly loaded.");
                    return null;
                }
                int listState = ListSchemas.STATE;
                created = ReflectiveSchema.create(info, mapSchema, unknownFields);
            } else {
                int instanceState = InstanceSchemas.STATE;
                FullMapSchema mapSchema = MapFieldSchemas.FULL;
                UnknownFieldHandler unknownFields = ProtoReflection.UNKNOWN_FIELD_SCHEMA;
                int listState = ListSchemas.STATE;
                created = ReflectiveSchema.create(info, mapSchema, unknownFields);
            }
        }
        // Another thread may have cached a schema first; that one wins.
        CompiledSchema existing = (CompiledSchema) concurrentHashMap.putIfAbsent(cls, created);
        if (existing == null) {
            return created;
        }
        return existing;
    }
}
