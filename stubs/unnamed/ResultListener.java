// Stand-in for a listener for analysis result events: only the members this project calls.
package unnamed;

public interface ResultListener {
    void onResult(ResultEvent event);
}
