// Stand-in for the generated encoder the adapter table registers for UnitRegistry: only the members this project calls.
package unnamed;

public final class UnitRegistryAdapter implements Consumer2 {
    public static final UnitRegistryAdapter INSTANCE = new UnitRegistryAdapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
