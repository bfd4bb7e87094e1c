// Stand-in for a library interface: only the members this project calls.
package unnamed;

public interface StubContract {
}
