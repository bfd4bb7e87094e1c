// Stand-in for the emoji library's init callback: only the members this project calls.
package unnamed;

public class Callback {
}
