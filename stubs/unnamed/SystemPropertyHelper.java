// Stand-in for kotlinx.coroutines' systemProp: only the members this project calls.
package unnamed;

public final class SystemPropertyHelper {
    private SystemPropertyHelper() {
    }

    /** The system property as a long in [min, max], or the default when it is unset. */
    public static long systemProp(String name, long defaultValue, long min, long max) {
        String value;
        try {
            value = System.getProperty(name);
        } catch (SecurityException e) {
            value = null;
        }
        if (value == null) return defaultValue;
        long parsed;
        try {
            parsed = Long.parseLong(value);
        } catch (NumberFormatException e) {
            throw new IllegalStateException("System property '" + name + "' has unrecognized value '" + value + "'");
        }
        if (parsed < min || parsed > max) {
            throw new IllegalStateException("System property '" + name + "' should be in range " + min + ".." + max + ", but is '" + parsed + "'");
        }
        return parsed;
    }
}
