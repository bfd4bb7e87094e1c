// Stand-in for protobuf-lite's AbstractProtobufList (a list that can be frozen): only the members this project calls.
package unnamed;

public abstract class MutabilityAwareList extends java.util.AbstractList {
    public boolean isMutable;

    public MutabilityAwareList(boolean mutable) {
        this.isMutable = mutable;
    }

    /** A frozen list refuses every change. */
    public final void ensureMutable() {
        if (!this.isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}
