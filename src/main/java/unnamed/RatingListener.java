/*
 * A single callback that receives the picked rating as an int.
 */
package unnamed;

/**
 * Receives a rating chosen on a scale.
 */
public interface RatingListener {
    void onRatingChanged(int rating);
}
