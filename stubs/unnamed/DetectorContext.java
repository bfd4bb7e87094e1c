// Stand-in for the ML Kit face detector options the support helper is handed: only the members this project calls.
package unnamed;

public final class DetectorContext {
}
