// Stand-in for the generated encoder the adapter table registers for SmsRetrieverConstants: only the members this project calls.
package unnamed;

public final class SmsRetrieverConstantsAdapter implements Consumer2 {
    public static final SmsRetrieverConstantsAdapter INSTANCE = new SmsRetrieverConstantsAdapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
