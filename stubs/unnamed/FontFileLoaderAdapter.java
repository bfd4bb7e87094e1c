// Stand-in for the generated encoder the adapter table registers for FontFileLoader: only the members this project calls.
package unnamed;

public final class FontFileLoaderAdapter implements Consumer2 {
    public static final FontFileLoaderAdapter INSTANCE = new FontFileLoaderAdapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
