// Stand-in for a view over one run of a merged immutable map (short name): only the members this project calls.
package unnamed;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Iterator;

// Slot -1 is the run of key entries; slot k the run of values of key k.
public final class xy2 extends AbstractSet {
    public final MergedImmutableMap K;
    public final int slot;

    public xy2(MergedImmutableMap owner, int slot) {
        this.K = owner;
        this.slot = slot;
    }

    public final int a() {
        return this.slot < 0 ? 0 : this.K.offsets[this.slot];
    }

    public final int c() {
        return this.K.offsets[this.slot + 1];
    }

    @Override
    public final int size() {
        return c() - a();
    }

    @Override
    public final Iterator iterator() {
        return Arrays.asList(this.K.entries).subList(a(), c()).iterator();
    }
}
