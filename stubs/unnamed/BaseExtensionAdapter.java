// Stand-in for the generated encoder the adapter table registers for BaseExtension: only the members this project calls.
package unnamed;

public final class BaseExtensionAdapter implements Consumer2 {
    public static final BaseExtensionAdapter INSTANCE = new BaseExtensionAdapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
