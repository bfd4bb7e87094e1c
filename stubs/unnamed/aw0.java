// Stand-in for the Health Connect permission message (Health Connect is not installed: no response arrives to parse): only the members this project calls.
package unnamed;

public final class aw0 {
    public static aw0 p(byte[] bytes) {
        throw new UnsupportedOperationException("Health Connect is not installed");
    }
}
