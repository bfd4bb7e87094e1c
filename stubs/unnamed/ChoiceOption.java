// Stand-in for a protobuf-lite oneof option message: only the members this project calls.
package unnamed;

public final class ChoiceOption {
}
