// Stand-in for AndroidX LocaleListPlatformWrapper: only the members this project calls.
package unnamed;

import android.os.LocaleList;

public final class PlatformLocaleList {
    public final LocaleList locales;

    public PlatformLocaleList(LocaleList locales) {
        this.locales = locales;
    }
}
