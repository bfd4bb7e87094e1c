// Stand-in for a window insets handler: only the members this project calls.
package unnamed;

public interface WindowInsetsHandler extends OnApplyWindowInsetsListener {
}
