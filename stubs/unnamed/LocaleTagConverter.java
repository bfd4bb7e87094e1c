// Stand-in for an AndroidX locale-tag helper type: only the members this project calls.
package unnamed;

public interface LocaleTagConverter {
}
