// Stand-in for the generated encoder the adapter table registers for ResultsKt: only the members this project calls.
package unnamed;

public final class ResultsKtAdapter implements Consumer2 {
    public static final ResultsKtAdapter INSTANCE = new ResultsKtAdapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
