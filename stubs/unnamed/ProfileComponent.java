// Stand-in for ProfileComponent: only the members this project calls.
package unnamed;

public class ProfileComponent {
}
