// Stand-in for the data encoder's generated encoder of WidgetUpdater: only the members this project calls.
package unnamed;

public final class WidgetUpdaterEncoder implements Consumer2 {
    public static final WidgetUpdaterEncoder INSTANCE = new WidgetUpdaterEncoder();

    // Like the registered encoders beside it, it writes no fields: every value is refused.
    @Override
    public void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
