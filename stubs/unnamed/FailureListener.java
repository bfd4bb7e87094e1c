// Stand-in for the Play services task failure listener: only the members this project calls.
package unnamed;

public interface FailureListener {
    void onFailure(Exception exception);
}
