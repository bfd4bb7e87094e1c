// Stand-in for the generated encoder the adapter table registers for AutomationCodec: only the members this project calls.
package unnamed;

public final class AutomationCodecAdapter implements Consumer2 {
    public static final AutomationCodecAdapter INSTANCE = new AutomationCodecAdapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
