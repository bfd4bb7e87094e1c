// Stand-in for the data encoder's generated encoder of LongSextet: only the members this project calls.
package unnamed;

public final class LongSextetEncoder implements Consumer2 {
    public static final LongSextetEncoder INSTANCE = new LongSextetEncoder();

    // Like the registered encoders beside it: no LongSextet is ever handed over, so any value is the wrong type.
    @Override
    public void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
