// Stand-in for LocaleEntry: only the members this project calls.
package unnamed;

public class LocaleEntry {
}
