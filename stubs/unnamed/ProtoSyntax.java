// Stand-in for protobuf-lite's ProtoSyntax: only the members this project calls.
package unnamed;

public enum ProtoSyntax {
    /**
     * Only PROTO2 is declared here, while protobuf's ProtoSyntax also has PROTO3.
     */
    PROTO2
}
