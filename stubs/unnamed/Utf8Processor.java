// Stand-in for protobuf-lite's Utf8.Processor: only the members this project calls.
package unnamed;

public final class Utf8Processor {
    /** 1 for the variant on raw memory access, 0 for the safe one. */
    public final byte kind;

    public Utf8Processor(byte kind) {
        this.kind = kind;
    }
}
