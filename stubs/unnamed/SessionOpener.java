// Stand-in for the CameraX capture session opener: only the members this project calls.
package unnamed;

public final class SessionOpener {
}
