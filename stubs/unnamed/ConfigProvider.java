// Stand-in for the event transport's config provider component: only the members this project calls.
package unnamed;

public final class ConfigProvider {
}
