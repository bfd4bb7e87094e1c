// Stand-in for the protobuf-lite runtime Play services carries: only the members this project calls.
package unnamed;

import java.util.Arrays;

/** Unknown fields: a entries, tags in b, values in c, cached size d (-1 unknown), mutable e. */
public final class h53 {
    public int a;
    public int[] b = new int[0];
    public Object[] c = new Object[0];
    public int d = -1;
    public boolean e = true;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof h53)) {
            return false;
        }
        h53 other = (h53) o;
        return a == other.a && Arrays.equals(Arrays.copyOf(b, a), Arrays.copyOf(other.b, other.a))
                && Arrays.deepEquals(Arrays.copyOf(c, a), Arrays.copyOf(other.c, other.a));
    }

    @Override
    public int hashCode() {
        return ((527 + a) * 31 + Arrays.hashCode(Arrays.copyOf(b, a))) * 31 + Arrays.deepHashCode(Arrays.copyOf(c, a));
    }
}
