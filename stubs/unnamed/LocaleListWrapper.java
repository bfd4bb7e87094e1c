// Stand-in for AndroidX LocaleListCompat: only the members this project calls.
package unnamed;

import java.util.Locale;

public final class LocaleListWrapper {
    public final PlatformLocaleList impl;

    public LocaleListWrapper(PlatformLocaleList impl) {
        this.impl = impl;
    }

    public int size() {
        return impl.locales.size();
    }

    public Locale get(int index) {
        return impl.locales.get(index);
    }
}
