/*
 * Interface with three methods: a boolean query and a FetchRequest-to-Pair call, both of which may
 * throw ResultException, plus a no-argument void method.
 */
package unnamed;

import android.util.Pair;

public interface hb2 {
    boolean a() throws ResultException;

    Pair c(FetchRequest request) throws ResultException;

    void zzb();
}
