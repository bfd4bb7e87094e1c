// Stand-in for the data encoder's generated encoder of SettingsEntry: only the members this project calls.
package unnamed;

public final class SettingsEntryEncoder implements Consumer2 {
    public static final SettingsEntryEncoder INSTANCE = new SettingsEntryEncoder();

    // Like the registered encoders beside it, it writes no fields: every value is refused.
    @Override
    public void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
