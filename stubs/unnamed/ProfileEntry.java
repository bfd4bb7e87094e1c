// Stand-in for ProfileEntry: only the members this project calls.
package unnamed;

public class ProfileEntry {
}
