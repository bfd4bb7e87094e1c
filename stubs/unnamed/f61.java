// Stand-in for the composition runtime's slot key: only the members this project calls.
package unnamed;

/** The key an assignment binds. */
public class f61 {
}
