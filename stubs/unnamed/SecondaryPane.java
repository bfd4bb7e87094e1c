// Stand-in for SecondaryPane: only the members this project calls.
package unnamed;

public class SecondaryPane {
}
