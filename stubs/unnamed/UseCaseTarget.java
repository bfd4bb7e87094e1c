// Stand-in for the use case class CameraX's config builder targets: only the members this project calls.
package unnamed;

public final class UseCaseTarget {
}
