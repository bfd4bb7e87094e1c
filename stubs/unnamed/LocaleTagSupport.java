// Stand-in for the AndroidX locale-tag helper: only the members this project calls.
package unnamed;

public enum LocaleTagSupport implements LocaleTagConverter {
    INSTANCE
}
