// Stand-in for the generated encoder the adapter table registers for GapAnalyzer: only the members this project calls.
package unnamed;

public final class GapAnalyzerAdapter implements Consumer2 {
    public static final GapAnalyzerAdapter INSTANCE = new GapAnalyzerAdapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
