// Stand-in for the generated encoder the adapter table registers for ServiceBundle: only the members this project calls.
package unnamed;

public final class ServiceBundleAdapter implements Consumer2 {
    public static final ServiceBundleAdapter INSTANCE = new ServiceBundleAdapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        // Always throws, where a real encoder writes the value's fields to the context.
        throw new ClassCastException();
    }
}
