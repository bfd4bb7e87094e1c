// Stand-in for the data encoder's generated encoder of SettingsEntry: only the members this project calls.
package unnamed;

public final class SettingsEntryEncoder implements Consumer2 {
    public static final SettingsEntryEncoder INSTANCE = new SettingsEntryEncoder();

    // Like the registered encoders beside it: no SettingsEntry is ever handed over, so any value is the wrong type.
    @Override
    public void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
