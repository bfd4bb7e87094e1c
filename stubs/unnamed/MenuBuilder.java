// Stand-in for MenuBuilder: only the members this project calls.
package unnamed;

public class MenuBuilder {
}
