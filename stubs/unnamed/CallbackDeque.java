// Stand-in for the Kotlin ArrayDeque that holds back callbacks: only the members this project calls.
package unnamed;

import java.util.ArrayList;

public final class CallbackDeque extends ArrayList {
    public final int count() {
        return size();
    }
}
