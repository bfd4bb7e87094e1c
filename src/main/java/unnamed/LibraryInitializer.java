package unnamed;

public final class LibraryInitializer implements SchemaComponent {
    // Makes sure the registry is loaded when this class is initialized.
    static {
        ExtensionRegistryHolder.getInstance();
    }

}
