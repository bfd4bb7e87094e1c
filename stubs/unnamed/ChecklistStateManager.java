// Stand-in for the library holder whose disposable profiles BackgroundTask releases: only the members this project calls.
package unnamed;

public final class ChecklistStateManager {
    public Object profiles;
}
