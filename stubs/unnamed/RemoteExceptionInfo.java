// Stand-in for the Health Connect client: only the members this project calls.
package unnamed;

public interface RemoteExceptionInfo {
}
