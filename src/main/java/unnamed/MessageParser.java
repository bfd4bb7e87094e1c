/*
 * Contract for partially parsing a message from a CodedInputStream and for exposing its FieldSet2
 * schema.
 */
package unnamed;

public interface MessageParser {
    public static final ExtensionRegistry2 DEFAULT = ExtensionRegistry2.EMPTY;

    Object parsePartialFrom(final CodedInputStream p0, final ContinuationBase p1) throws Exception;

    FieldSet2 getSchema();
}
