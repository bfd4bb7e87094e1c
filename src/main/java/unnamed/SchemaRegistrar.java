package unnamed;

/**
 * A singleton writer. Its static initializer runs once on class load and builds type bindings for
 * ProtoMessage. write never returns normally: a null value raises NullPointerException through
 * throw null, and any other value raises ClassCastException.
 */
public final class SchemaRegistrar implements Consumer2 {

  public static final SchemaRegistrar INSTANCE = new SchemaRegistrar();

  static {
    Class<ProtoMessage> clazz = ProtoMessage.class;
    TypeBindings.build(
        TypeBindings.bind(
            ProtoMessage.class,
            BindingOptions.withIndex(TypeBindings.bind(clazz, new TagMarker(1)), 2)));
  }

  @Override
  public final void write(Object value, Object writer) {
    if (value == null) {
      ValueWriter valueWriter = (ValueWriter) writer;
      throw null;
    }
    throw new ClassCastException();
  }
}
