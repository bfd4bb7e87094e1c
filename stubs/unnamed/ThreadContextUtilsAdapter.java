// Stand-in for the generated encoder the adapter table registers for ThreadContextUtils: only the members this project calls.
package unnamed;

public final class ThreadContextUtilsAdapter implements Consumer2 {
    public static final ThreadContextUtilsAdapter INSTANCE = new ThreadContextUtilsAdapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
