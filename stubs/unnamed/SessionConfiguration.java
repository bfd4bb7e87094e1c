// Stand-in for the camera session configuration a capture session holds: only the members this project calls.
package unnamed;

public final class SessionConfiguration {
}
