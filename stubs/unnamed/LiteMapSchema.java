// Stand-in for protobuf-lite's MapFieldSchemaLite: only the members this project calls.
package unnamed;

public final class LiteMapSchema {
}
