// Stand-in for the data encoder's generated encoder of ResultEntry: only the members this project calls.
package unnamed;

public final class ResultEntryEncoder implements Consumer2 {
    public static final ResultEntryEncoder INSTANCE = new ResultEntryEncoder();

    // Like the registered encoders beside it: no ResultEntry is ever handed over, so any value is the wrong type.
    @Override
    public void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
