// Stand-in for the security provider: only the members this project calls.
package unnamed;

public final class SecurityProvider {
}
