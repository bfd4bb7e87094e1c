// Stand-in for CameraX's CameraConfigs (the default camera config): only the members this project calls.
package unnamed;

public final class NavStates {
    /** A camera config that sets no option. */
    public static final CameraConfig DEFAULT = new CameraConfig() {
        @Override
        public Object retrieveOption(ConfigOption option) {
            throw new IllegalArgumentException("Option does not exist: " + option);
        }

        @Override
        public Object retrieveOption(ConfigOption option, Object defaultValue) {
            return defaultValue;
        }
    };
}
