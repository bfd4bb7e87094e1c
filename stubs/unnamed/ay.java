// Stand-in for the Health Connect read-records response message (Health Connect is not installed: no response arrives to parse): only the members this project calls.
package unnamed;

public final class ay {
    public static ay r(byte[] bytes) {
        throw new UnsupportedOperationException("Health Connect is not installed");
    }

    public final java.util.List n() {
        return java.util.Collections.EMPTY_LIST;
    }

    public final boolean p() {
        return false;
    }

    public final String o() {
        return null;
    }
}
