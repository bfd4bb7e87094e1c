// Stand-in for the data encoder's generated encoder of SessionConfig: only the members this project calls.
package unnamed;

public final class SessionConfigEncoder implements Consumer2 {
    public static final SessionConfigEncoder INSTANCE = new SessionConfigEncoder();

    // Like the registered encoders beside it: no SessionConfig is ever handed over, so any value is the wrong type.
    @Override
    public void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
