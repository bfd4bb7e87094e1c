// Stand-in for the generated encoder the adapter table registers for TypefaceCompatImpl: only the members this project calls.
package unnamed;

public final class TypefaceCompatImplAdapter implements Consumer2 {
    public static final TypefaceCompatImplAdapter INSTANCE = new TypefaceCompatImplAdapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
