// Stand-in for the data encoder's generated encoder of ContinuationDispatch: only the members this project calls.
package unnamed;

public final class ContinuationDispatchEncoder implements Consumer2 {
    public static final ContinuationDispatchEncoder INSTANCE = new ContinuationDispatchEncoder();

    // Like the registered encoders beside it: no ContinuationDispatch is ever handed over, so any value is the wrong type.
    @Override
    public void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
