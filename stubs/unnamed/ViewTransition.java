// Stand-in for ViewTransition: only the members this project calls.
package unnamed;

public class ViewTransition {
}
