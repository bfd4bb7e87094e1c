// Stand-in for a key and value pair of a nested string map parcel: only the members this project calls.
package unnamed;

public final class StringMapPair {
    public final String key;
    public final String value;

    public StringMapPair(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
