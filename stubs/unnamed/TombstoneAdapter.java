// Stand-in for the generated encoder the adapter table registers for Tombstone: only the members this project calls.
package unnamed;

public final class TombstoneAdapter implements Consumer2 {
    public static final TombstoneAdapter INSTANCE = new TombstoneAdapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
