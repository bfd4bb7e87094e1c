// Stand-in for the protobuf-lite runtime: only the members this project calls.
package unnamed;

public interface MetadataBlock {
}
