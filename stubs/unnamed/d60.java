// Stand-in for a streaming transform interface: only the members this project calls.
package unnamed;

public interface d60 {
    Object applyStreaming(Object value);
}
