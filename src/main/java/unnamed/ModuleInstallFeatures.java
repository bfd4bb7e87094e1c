package unnamed;

/**
 * Holds one Feature named "moduleinstall" and a one-element array containing it.
 */
public abstract class ModuleInstallFeatures {
    public static final Feature MODULE_INSTALL_FEATURE = new Feature("moduleinstall", 7L);
    public static final Feature[] FEATURES = {MODULE_INSTALL_FEATURE};
}
