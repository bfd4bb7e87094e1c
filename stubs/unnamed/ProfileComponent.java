// Stand-in for a Play services component type: only the members this project calls.
package unnamed;

public class ProfileComponent {
}
