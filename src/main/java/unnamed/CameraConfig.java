/*
 * Declares the typed option keys a camera configuration can hold: the use-case config factory, a
 * required combination rule, the session processor, postview support and capture-progress support.
 * Each key has a default of null. The default method only reads the session processor option and
 * logs when it is present.
 */
package unnamed;

/** The configuration for camera. */
public interface CameraConfig extends ImageConfig {

    // Option Declarations:
    // *********************************************************************************************

    ConfigOption USE_CASE_CONFIG_FACTORY_OPTION =
            new ConfigOption(
                    "camerax.core.camera.useCaseConfigFactory", CameraPolicy.class, null);

    /**
     * Option: an Integer naming the use-case combination rule that the camera requires.
     */
    ConfigOption
            USE_CASE_COMBINATION_REQUIRED_RULE_OPTION =
            new ConfigOption(
                    "camerax.core.camera.useCaseCombinationRequiredRule",
                    Integer.class, null);

    /** Option: The provider for {@link SessionProcessor}. */
    ConfigOption SESSION_PROCESSOR_OPTION =
            new ConfigOption("camerax.core.camera.SessionProcessor", SessionProcessor.class, null);

    /** Option: whether postview is supported. */
    ConfigOption IS_POSTVIEW_SUPPORTED_OPTION =
            new ConfigOption(
                    "camerax.core.camera.isPostviewSupported",
                    Boolean.class, null);

    /** Option: whether capture process progress is supported. */
    ConfigOption IS_CAPTURE_PROCESS_PROGRESS_SUPPORTED_OPTION =
            new ConfigOption(
                    "camerax.core.camera.isCaptureProcessProgressSupported",
                    Boolean.class, null);

    /**
     * Looks up the session processor with a null default and calls Logger4.warn only when one is
     * set; it throws nothing and changes nothing.
     */
    default void checkSessionProcessor() {
        boolean result = retrieveOption(SESSION_PROCESSOR_OPTION, null) == null;
        if (!result) {
            Logger4.warn();
        }
    }
}
