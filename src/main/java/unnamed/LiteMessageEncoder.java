/*
 * Encoder for LiteMessage values, exposed as one shared instance. At class load an unmodifiable
 * class map for LiteMessage is built from an IntRegistration(1) chained with 2, 3 and 4.
 */
package unnamed;

public final class LiteMessageEncoder implements Consumer2
{
    public static final LiteMessageEncoder INSTANCE;
    
    static {
        INSTANCE = new LiteMessageEncoder();
        Class<LiteMessage> key;
        Class<LiteMessage> key2;
        Class<LiteMessage> key3;
        Class<LiteMessage> key4;
        UiStateHelpers.makeUnmodifiable(ChainHelper.classMapWithEntry(key4 = LiteMessage.class, ChainHelper.chain(ChainHelper.classMapWithEntry(key3 = key4, ChainHelper.chain(ChainHelper.classMapWithEntry(key2 = key3, ChainHelper.chain(ChainHelper.classMapWithEntry(key = key2, new IntRegistration(1)), 2)), 3)), 4)));
    }
    
    @Override
    public final void encode(final Object o, final Object o2) {
        // A null value reaches throw null, which raises NullPointerException, and any other value
        // ends in ClassCastException.
        if (o == null) {
            final ValueWriter writer = (ValueWriter)o2;
            throw null;
        }
        throw new ClassCastException();
    }
}
