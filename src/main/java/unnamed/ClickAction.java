/*
 * Single-method callback a log row keeps and invokes when its button is tapped.
 */
package unnamed;

/**
 * What a log row's button does when tapped.
 */
public interface ClickAction {
    void run();
}
