// Stand-in for PlatformLocaleList: only the members this project calls.
package unnamed;

public class PlatformLocaleList {
}
