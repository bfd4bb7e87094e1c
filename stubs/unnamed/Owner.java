// Stand-in for Owner: only the members this project calls.
package unnamed;

public class Owner {
}
