// Stand-in for the AndroidX fragment manager's back-stack operation generator: only the members this project calls.
package unnamed;

import java.util.ArrayList;

public interface BackStackOperation {
    boolean executePop(ArrayList records, ArrayList isPop);
}
