// Stand-in for the data encoder's generated encoder of SampleEntry: only the members this project calls.
package unnamed;

public final class SampleEntryEncoder implements Consumer2 {
    public static final SampleEntryEncoder INSTANCE = new SampleEntryEncoder();

    // Like the registered encoders beside it: no SampleEntry is ever handed over, so any value is the wrong type.
    @Override
    public void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
