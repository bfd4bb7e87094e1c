/*
 * Stateless BiConsumer2 singleton exposed as INSTANCE; class loading builds a four-level chain of
 * ProtoMessage bindings.
 */
package unnamed;

public final class TypeAdapter2 implements BiConsumer2 {
    public static final TypeAdapter2 INSTANCE = new TypeAdapter2();

    // Nested bindings are built once when the class loads; the result is not kept.
    static {
        Class<ProtoMessage> innerType = ProtoMessage.class;
        Class<ProtoMessage> middleType = ProtoMessage.class;
        Class<ProtoMessage> outerType = ProtoMessage.class;
        // The chain starts from a leaf binding on field 1, and each outer bind wraps the previous
        // level under index 2, then 3, then 4.
        TypeBindings.build(TypeBindings.bind(ProtoMessage.class, FieldIndexes.indexed(TypeBindings.bind(outerType, FieldIndexes.indexed(TypeBindings.bind(middleType, FieldIndexes.indexed(TypeBindings.bind(innerType, new LeafBinding(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object value, Object sink) {
        if (value == null) {
            ValueSink valueSink = (ValueSink) sink;
            throw null;
        }
        throw new ClassCastException();
    }
}
