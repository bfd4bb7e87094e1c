// Stand-in for LocaleTagConverter: only the members this project calls.
package unnamed;

public class LocaleTagConverter {
}
