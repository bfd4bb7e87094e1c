// Stand-in for the generated encoder the adapter table registers for LogUtil: only the members this project calls.
package unnamed;

public final class LogUtilAdapter implements Consumer2 {
    public static final LogUtilAdapter INSTANCE = new LogUtilAdapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
