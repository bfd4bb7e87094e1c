// Stand-in for NetworkProfile: only the members this project calls.
package unnamed;

public class NetworkProfile {
}
