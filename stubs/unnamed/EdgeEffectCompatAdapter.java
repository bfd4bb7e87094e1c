// Stand-in for the generated encoder the adapter table registers for EdgeEffectCompat: only the members this project calls.
package unnamed;

public final class EdgeEffectCompatAdapter implements Consumer2 {
    public static final EdgeEffectCompatAdapter INSTANCE = new EdgeEffectCompatAdapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
