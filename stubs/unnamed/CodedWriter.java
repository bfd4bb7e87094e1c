// Stand-in for protobuf-lite's CodedOutputStream, as the writer adapter drives it: only the members this project calls.
package unnamed;

public final class CodedWriter extends CodedOutput {
    public MultiRoleAdapter adapter;
}
