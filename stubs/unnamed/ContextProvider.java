// Stand-in for the event transport's context provider component: only the members this project calls.
package unnamed;

import java.util.List;

public final class ContextProvider {
    public final Object source;
    // As the history loader's state, set on the main thread: the entries found, or null with
    // historyKind saying why there are none (0 permission missing, 1 access denied, 2 failure).
    public List<HistoryItem> history;
    public int historyKind;

    public ContextProvider(Object source) {
        this.source = source;
    }
}
