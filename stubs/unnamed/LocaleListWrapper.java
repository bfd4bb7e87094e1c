// Stand-in for LocaleListWrapper: only the members this project calls.
package unnamed;

public class LocaleListWrapper {
}
