// Stand-in for the generated encoder the adapter table registers for WidgetDataLoader: only the members this project calls.
package unnamed;

public final class WidgetDataLoaderAdapter implements Consumer2 {
    public static final WidgetDataLoaderAdapter INSTANCE = new WidgetDataLoaderAdapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
