// Stand-in for protobuf-lite's GeneratedMessageLite (and the @Protobuf field config merged into it): only the members this project calls.
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class LiteMessage implements MessageLite {
    private static final ConcurrentHashMap<Class<?>, Object> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class<?> type, Object instance) {
        DEFAULT_INSTANCES.put(type, instance);
    }

    public static void registerDefaultInstance(Object instance) {
        DEFAULT_INSTANCES.put(instance.getClass(), instance);
    }

    public static LiteMessage defaultInstance(Class<? extends LiteMessage> type) {
        LiteMessage instance = (LiteMessage) DEFAULT_INSTANCES.get(type);
        if (instance == null) {
            try {
                // Loading the class runs its static block, which registers the default instance.
                Class.forName(type.getName(), true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Class initialization cannot fail.", e);
            }
            instance = (LiteMessage) DEFAULT_INSTANCES.get(type);
        }
        // When loading the class registers nothing, protobuf-lite allocates an instance and takes
        // its default from it; this stub throws instead.
        if (instance == null) {
            throw new IllegalStateException("No default instance registered for " + type.getName());
        }
        return instance;
    }

    /** A new empty message of this type, from the message's own request 4. */
    public LiteMessage newMutableInstance() {
        return (LiteMessage) dynamicMethod(4);
    }

    /** A new builder, from the message's own request 5. */
    public Object createBuilder() {
        return dynamicMethod(5);
    }

    public Object dynamicMethod(int method) {
        return dynamicMethod(method, null);
    }

    public Object dynamicMethod(int method, LiteMessage message) {
        throw new UnsupportedOperationException("This message answers the runtime under another method");
    }

    public Object dispatch(int method) {
        throw new UnsupportedOperationException("This message answers the runtime under another method");
    }

    public Object dispatchMethod(int method, LiteMessage message) {
        throw new UnsupportedOperationException("This message answers the runtime under another method");
    }

    /** Field layout comes from the message's schema string, which is blanked here: no size to give. */
    public int getSerializedSize() {
        throw new UnsupportedOperationException("Message schema not available");
    }

    public void writeTo(CodedOutput output) {
        throw new UnsupportedOperationException("Message schema not available");
    }

    /** Field number, where this object is a field's @Protobuf config. */
    public int tag() {
        throw new UnsupportedOperationException("Not a field config");
    }

    public Enum<?> encodingKind() {
        throw new UnsupportedOperationException("Not a field config");
    }
}
