// Stand-in for ML Kit's bundled-model name lookup: only the members this project calls.
package unnamed;

public final class ModelNames {
    public static final ModelNames INSTANCE = new ModelNames();

    /** No model is bundled here, so a model's file is looked up under its own name. */
    public String resolve(String modelName) {
        return modelName;
    }
}
