// Stand-in for the generated encoder the adapter table registers for TextViewCompat: only the members this project calls.
package unnamed;

public final class TextViewCompatAdapter implements Consumer2 {
    public static final TextViewCompatAdapter INSTANCE = new TextViewCompatAdapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
