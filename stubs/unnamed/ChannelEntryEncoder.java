// Stand-in for the data encoder's generated encoder of ChannelEntry: only the members this project calls.
package unnamed;

public final class ChannelEntryEncoder implements Consumer2 {
    public static final ChannelEntryEncoder INSTANCE = new ChannelEntryEncoder();

    // Like the registered encoders beside it: no ChannelEntry is ever handed over, so any value is the wrong type.
    @Override
    public void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
