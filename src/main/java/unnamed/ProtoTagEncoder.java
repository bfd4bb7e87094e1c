/*
 * Provides one shared Consumer2 whose static setup builds a descriptor from chained tag
 * annotations and whose accept method ends every call by throwing.
 */
package unnamed;

public final class ProtoTagEncoder implements Consumer2 {
    public static final ProtoTagEncoder INSTANCE = new ProtoTagEncoder();

    static {
        // Chains six tagged properties (tags 1 to 6) and builds the result.
        DescriptorUtils.build(DescriptorUtils.withProperty(ProtoTag.class,
                TagBuilder.next(DescriptorUtils.withProperty(ProtoTag.class,
                TagBuilder.next(DescriptorUtils.withProperty(ProtoTag.class,
                TagBuilder.next(DescriptorUtils.withProperty(ProtoTag.class,
                TagBuilder.next(DescriptorUtils.withProperty(ProtoTag.class,
                TagBuilder.next(DescriptorUtils.withProperty(ProtoTag.class, new TagAnnotation(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // With a null first argument the second is cast to ValueWriter, so a non-ValueWriter fails
        // there with ClassCastException; otherwise throw null raises NullPointerException.
        if (obj == null) {
            ValueWriter valueWriter = (ValueWriter) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
