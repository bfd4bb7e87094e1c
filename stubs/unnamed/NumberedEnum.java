// Stand-in for protobuf-lite's Internal.EnumLite: only the members this project calls.
package unnamed;

public interface NumberedEnum {
    int getNumber();
}
