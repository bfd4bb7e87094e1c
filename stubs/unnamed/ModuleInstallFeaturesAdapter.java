// Stand-in for the generated encoder the adapter table registers for ModuleInstallFeatures: only the members this project calls.
package unnamed;

public final class ModuleInstallFeaturesAdapter implements Consumer2 {
    public static final ModuleInstallFeaturesAdapter INSTANCE = new ModuleInstallFeaturesAdapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        throw new ClassCastException();
    }
}
