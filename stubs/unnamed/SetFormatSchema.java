// Stand-in for protobuf-lite's MessageSetSchema: only the members this project calls.
package unnamed;

public final class SetFormatSchema implements CompiledSchema {
    public final UnknownFieldHandler unknownFields;
    public final ExtensionHandler extensions;
    public final DefaultMessage defaultInstance;

    public SetFormatSchema(UnknownFieldHandler unknownFields, ExtensionHandler extensions, DefaultMessage defaultInstance) {
        this.unknownFields = unknownFields;
        this.extensions = extensions;
        this.defaultInstance = defaultInstance;
    }

    /** Message-set items are typed by extensions; no extension is registered here, and the schema is blanked. */
    @Override
    public void mergeFrom(Object message, byte[] data, int position, int limit, ParseRegisters registers) {
        throw new UnsupportedOperationException("Message schema not available");
    }

    @Override
    public void makeImmutable(Object message) {
        // Throws, where MessageSetSchema freezes unknown fields and extensions.
        throw new UnsupportedOperationException("Message schema not available");
    }

    @Override
    public boolean isInitialized(Object message) {
        // Throws, where MessageSetSchema checks its extensions are initialized.
        throw new UnsupportedOperationException("Message schema not available");
    }
}
