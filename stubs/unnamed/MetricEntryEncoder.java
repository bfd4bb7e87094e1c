// Stand-in for the data encoder's generated encoder of MetricEntry: only the members this project calls.
package unnamed;

public final class MetricEntryEncoder implements Consumer2 {
    public static final MetricEntryEncoder INSTANCE = new MetricEntryEncoder();

    // Like the registered encoders beside it: no MetricEntry is ever handed over, so any value is the wrong type.
    @Override
    public void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
