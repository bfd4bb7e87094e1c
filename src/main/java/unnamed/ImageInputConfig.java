/*
 * Image config that declares dynamic-range and input-format options and reads the input format as
 * a plain int.
 */
package unnamed;

public interface ImageInputConfig extends ImageConfig {
    public static final ConfigOption OPTION_INPUT_DYNAMIC_RANGE = new ConfigOption("camerax.core.imageInput.inputDynamicRange", DynamicRange.class, null);
    public static final ConfigOption OPTION_INPUT_FORMAT = new ConfigOption("camerax.core.imageInput.inputFormat", int.class, null);

    default int getInputFormat() {
        // If retrieveOption returns null, unboxing throws NullPointerException.
        return ((Integer) retrieveOption(OPTION_INPUT_FORMAT)).intValue();
    }
}
