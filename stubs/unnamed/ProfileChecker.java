// Stand-in for the Play services OnFailureListener type: only the members this project calls.
package unnamed;

public interface ProfileChecker {
    /** Told of a failed task; by default nothing is done with it. */
    default void onFailure(Exception e) {
    }
}
