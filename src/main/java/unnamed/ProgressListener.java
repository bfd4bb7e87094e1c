/*
 * A single callback that a restore calls with one message per step.
 */
package unnamed;

/** Told each step of a backup restore, as a line of text for the user. */
public interface ProgressListener {
    void onProgress(String message);
}
