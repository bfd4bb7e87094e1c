/*
 * Builds, in its static initializer, an unmodifiable class map keyed by DispatchResult around a
 * FieldVerifier, and exposes a consumer whose accept always throws.
 */
package unnamed;

public final class SerializerRegistrarB implements Consumer2 {
    public static final SerializerRegistrarB INSTANCE = new SerializerRegistrarB();

    static {
        UiStateHelpers.makeUnmodifiable(UiStateHelpers.classMapWithEntry(DispatchResult.class, UiStateHelpers.createImmutableHolder(UiStateHelpers.classMapWithEntry(DispatchResult.class, new FieldVerifier(1)), 2)));
    }

    @Override
    public void accept(Object value, Object context) {
        // A null value raises NullPointerException via throw null; anything else gets
        // ClassCastException.
        if (value == null) {
            FieldSink sink = (FieldSink) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
