// Stand-in for protobuf-lite's SchemaUtil, in the short-named runtime Play services carries: only the members this project calls.
package unnamed;

import java.util.Arrays;

public final class p33 {
    private p33() {
    }

    /** Merges the unknown fields of source into message: source's entries follow message's own. */
    public static void o(Object message, Object source) {
        jx2 dest = (jx2) message;
        h53 from = ((jx2) source).zzc;
        if (from.a == 0) {
            return;
        }
        h53 into = dest.zzc;
        h53 merged = new h53();
        merged.a = into.a + from.a;
        merged.b = Arrays.copyOf(into.b, merged.a);
        System.arraycopy(from.b, 0, merged.b, into.a, from.a);
        merged.c = Arrays.copyOf(into.c, merged.a);
        System.arraycopy(from.c, 0, merged.c, into.a, from.a);
        dest.zzc = merged;
    }
}
