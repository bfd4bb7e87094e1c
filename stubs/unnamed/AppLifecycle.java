// Stand-in for the lifecycle the app-foreground tracker reports: only the members this project calls.
package unnamed;

public final class AppLifecycle {
}
