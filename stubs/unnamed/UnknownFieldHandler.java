// Stand-in for the protobuf-lite unknown field schema: only the members this project calls.
package unnamed;

public abstract class UnknownFieldHandler {
}
