// Stand-in for ProfileChecker: only the members this project calls.
package unnamed;

public interface ProfileChecker {
}
