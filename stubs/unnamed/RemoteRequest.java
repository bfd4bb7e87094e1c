// Stand-in for the Play services binder helpers: only the members this project calls.
package unnamed;

public final class RemoteRequest {
}
