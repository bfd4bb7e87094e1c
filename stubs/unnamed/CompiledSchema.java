// Stand-in for protobuf-lite's Schema, as the registry hands it out: only the members this project calls.
package unnamed;

public interface CompiledSchema extends MessageSchemaHandler {
}
