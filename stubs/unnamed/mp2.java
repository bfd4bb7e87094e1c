// Stand-in for protobuf-lite's GeneratedMessageLite (its unknown fields): only the members this project calls.
package unnamed;

public abstract class mp2 {
    public UnknownFieldSetLite zzc = UnknownFieldSetLite.EMPTY;
}
