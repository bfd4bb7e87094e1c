// Stand-in for the data encoder's generated encoder of DeviceEntry: only the members this project calls.
package unnamed;

public final class DeviceEntryEncoder implements Consumer2 {
    public static final DeviceEntryEncoder INSTANCE = new DeviceEntryEncoder();

    // Like the registered encoders beside it, it writes no fields: every value is refused.
    @Override
    public void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
