// Stand-in for the data encoder's generated encoder of ProfileEntry: only the members this project calls.
package unnamed;

public final class ProfileEntryEncoder implements Consumer2 {
    public static final ProfileEntryEncoder INSTANCE = new ProfileEntryEncoder();

    // Like the registered encoders beside it: no ProfileEntry is ever handed over, so any value is the wrong type.
    @Override
    public void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
