// Stand-in for a data-encoder property writer: only the members this project calls.
package unnamed;

public interface PropertyWriter {
}
