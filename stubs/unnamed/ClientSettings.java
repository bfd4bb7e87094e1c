// Stand-in for the protobuf-lite runtime: only the members this project calls.
package unnamed;

/** A generated message: the same runtime base as LiteMessage. */
public abstract class ClientSettings extends LiteMessage {
}
