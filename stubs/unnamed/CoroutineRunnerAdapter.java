// Stand-in for the generated encoder the adapter table registers for CoroutineRunner: only the members this project calls.
package unnamed;

public final class CoroutineRunnerAdapter implements Consumer2 {
    public static final CoroutineRunnerAdapter INSTANCE = new CoroutineRunnerAdapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
