// Stand-in for a listener for analysis result events: only the members this project calls.
package unnamed;

public interface ResultListener {
    void onResult(ResultEvent event);

    /** An activity result, as the result launcher hands it on. */
    void handleResult(Object result);
}
