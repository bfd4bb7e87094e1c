// Stand-in for the ML Kit logging encoder of ProfileEntry: only the members this project calls.
package unnamed;

public final class ProfileEntryEncoder implements Consumer2 {
    public static final ProfileEntryEncoder INSTANCE = new ProfileEntryEncoder();

    // ML Kit logging needs Play services, which is not available, so nothing is encoded here.
    @Override
    public final void accept(Object value, Object context) {
        // Throws always; real encoders write the fields.
        throw new ClassCastException();
    }
}
