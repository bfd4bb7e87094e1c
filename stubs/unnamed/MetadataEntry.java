// Stand-in for the event transport library: only the members this project calls.
package unnamed;

/** One metadata row of a stored event. */
public final class MetadataEntry {
    public final String name;
    public final String value;

    public MetadataEntry(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
