// Stand-in for the data encoders' protobuf enum (ProtoEnum): only the members this project calls.
package unnamed;

public interface ProtoEnum {
    int getNumber();
}
