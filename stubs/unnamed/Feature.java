// Stand-in for the Play services client library: only the members this project calls.
package unnamed;

/** A named, versioned feature of a Play services module. */
public final class Feature {
    public final String name;
    public final long version;

    public Feature(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
