// Stand-in for ProfileProvider: only the members this project calls.
package unnamed;

public interface ProfileProvider {
}
