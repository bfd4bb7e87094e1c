// Stand-in for the data encoder's encoding exception: only the members this project calls.
package unnamed;

public final class ConfigException extends RuntimeException {
    public ConfigException(String message) {
        super(message);
    }
}
