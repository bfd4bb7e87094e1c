// Stand-in for the generated encoder the adapter table registers for ObjectsUtil: only the members this project calls.
package unnamed;

public final class ObjectsUtilAdapter implements Consumer2 {
    public static final ObjectsUtilAdapter INSTANCE = new ObjectsUtilAdapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
